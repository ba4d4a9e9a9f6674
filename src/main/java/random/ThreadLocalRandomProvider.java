/*
 * Supplies random numbers by delegating every call to the calling thread's ThreadLocalRandom, so
 * the instance holds no state of its own shared between threads.
 */
package random;

import helpers.AdHelper;

import randombase.RandomProviderBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProviderBase {

    @Override
    public final int nextInt(int n, int N) {
        // The lower bound is inclusive and the upper exclusive; for example, nextInt(3, 3) throws
        // IllegalArgumentException because n is not below N.
        return ThreadLocalRandom.current().nextInt(n, N);
    }

    @Override
    public final long nextLong(long n, long N) {
        return ThreadLocalRandom.current().nextLong(n, N);
    }

    @Override
    public final Random asJavaRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        AdHelper.checkNotNull(current, "current()");
        return current;
    }
}
