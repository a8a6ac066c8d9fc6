/*
 * Fetches the Random from a ThreadLocalHolder on every getImpl call instead of keeping a single
 * instance itself.
 */
package random.provider;

import java.util.Random;

import runtime.KotlinIntrinsics;

import threads.ThreadLocalHolder;

public final class ThreadLocalRandomProvider extends RandomProvider {

    public final ThreadLocalHolder threadLocal = new ThreadLocalHolder(4);

    @Override
    public final Random getImpl() {
        Object obj = this.threadLocal.get();
        // A null from the holder throws here instead of being returned to callers.
        KotlinIntrinsics.checkNotNullExpressionValue("get(...)", obj);
        return (Random) obj;
    }
}
