package unnamed;

import kotlin.Triple;
import kotlin.random.Random;

/**
 * The base look (shadows, brightness, saturation) that AdjustmentStore.randomizeLook puts under a
 * filter or palette: a fresh look close to neutral each time.
 */
public final class LookGenerator {

    public static Triple next() {
        Random random = Random.Default;
        float shadows = (float) random.nextDouble(0.0, 0.15);
        float brightness = (float) random.nextDouble(0.95, 1.08);
        float saturation = (float) random.nextDouble(0.9, 1.2);
        return new Triple(Float.valueOf(shadows), Float.valueOf(brightness), Float.valueOf(saturation));
    }
}
