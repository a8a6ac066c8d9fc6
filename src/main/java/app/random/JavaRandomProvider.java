/*
 * Supplies the Random for the random-provider abstraction by returning the calling thread's
 * ThreadLocalRandom after checking that current() gave a non-null value.
 */
package app.random;

import runtime.KotlinIntrinsics;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import random.provider.RandomProvider;

public final class JavaRandomProvider extends RandomProvider {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        KotlinIntrinsics.checkNotNullExpressionValue("current(...)", random);
        return random;
    }
}
