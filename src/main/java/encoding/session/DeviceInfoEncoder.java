/*
 * Encodes an operating-system description as four named fields, platform, version, buildVersion
 * and jailbroken, through one shared stateless instance.
 */
package encoding.session;

import java.io.IOException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class DeviceInfoEncoder implements ObjectEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor PLATFORM_KEY = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION_KEY = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION_KEY = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN_KEY = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The value must be an OperatingSystemData, since only that class exposes the fields read
        // below; anything else throws ClassCastException.
        OperatingSystem operatingSystem = (OperatingSystem) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        OperatingSystemData operatingSystemData = (OperatingSystemData) operatingSystem;
        // Fields are written in descriptor order, under the names held by the FieldDescriptor
        // constants.
        objectEncoderContext.add(PLATFORM_KEY, operatingSystemData.platform);
        objectEncoderContext.add(VERSION_KEY, operatingSystemData.version);
        objectEncoderContext.add(BUILD_VERSION_KEY, operatingSystemData.buildVersion);
        objectEncoderContext.add(JAILBROKEN_KEY, operatingSystemData.jailbroken);
    }
}
