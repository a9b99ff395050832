/*
 * Wraps one Shader; b returns it unchanged whatever size is passed.
 */
package unnamed;

import android.graphics.Shader;

public final class bx extends sf3 {
    public final Shader shader;

    public bx(Shader shader) {
        this.shader = shader;
    }

    @Override
    public final Shader b(long size) {
        return shader;
    }
}
