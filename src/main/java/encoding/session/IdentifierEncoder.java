/*
 * Writes an identifier source as a single field named identifier, through one shared stateless
 * instance.
 */
package encoding.session;

import java.io.IOException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The source must be an Identifier, the only type whose value is read here; anything else
        // throws ClassCastException.
        IdentifierSource identifierSource = (IdentifierSource) obj;
        ((ObjectEncoderContext) obj2).add(IDENTIFIER_KEY, ((Identifier) identifierSource).identifier);
    }
}
