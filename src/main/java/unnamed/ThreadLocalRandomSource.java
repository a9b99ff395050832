/*
 * Random source that returns the calling thread's ThreadLocalRandom, so each thread gets its own
 * generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom tlr = ThreadLocalRandom.current();
        return tlr;
    }
}
