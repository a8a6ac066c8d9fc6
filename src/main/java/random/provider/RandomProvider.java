/*
 * Supplies a java.util.Random through getImpl; subclasses decide where it comes from.
 */
package random.provider;

import java.util.Random;

public abstract class RandomProvider extends RandomProviderHolder {
    public abstract Random getImpl();
}
