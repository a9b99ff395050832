/*
 * Base insets implementation whose defaults report no insets, no cutout, not round, not consumed
 * and every type visible, with setters that do nothing. The required, gesture and element insets
 * all fall back to getSystemInsets, so a subclass that overrides that one getter changes all
 * three. equals and hashCode use the same five values, so equal objects hash alike.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class InsetsImpl {
    /**
     * Picks a builder by SDK level (34 and up, 30 and up, 29, else Impl20), builds it, then chains
     * the three consume calls on the result.
     */
    public static final WindowInsetsCompat CONSUMED = (Build.VERSION.SDK_INT >= 34 ? new Impl34() : Build.VERSION.SDK_INT >= 30 ? new Impl30() : Build.VERSION.SDK_INT >= 29 ? new Impl29() : new Impl20()).build().impl.consumeFirst().impl.consumeNext().impl.consumeLast();
    /**
     * The wrapped insets; the three consume methods return it unchanged on this base class.
     */
    public final WindowInsetsCompat rootInsets;

    public InsetsImpl(WindowInsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    public WindowInsetsCompat consumeFirst() {
        return this.rootInsets;
    }

    public WindowInsetsCompat consumeNext() {
        return this.rootInsets;
    }

    public WindowInsetsCompat consumeLast() {
        return this.rootInsets;
    }

    public void attachView(View view) {
    }

    public void copyTo(WindowInsetsCompat windowInsets) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsImpl)) {
            return false;
        }
        InsetsImpl impl = (InsetsImpl) other;
        return isRound() == impl.isRound() && isConsumed() == impl.isConsumed() && Objects.equals(getSystemInsets(), impl.getSystemInsets()) && Objects.equals(getTappableElementInsets(), impl.getTappableElementInsets()) && Objects.equals(getDisplayCutout(), impl.getDisplayCutout());
    }

    public DisplayCutout getDisplayCutout() {
        return null;
    }

    public Insets getInsets(int typeMask) {
        return Insets.NONE;
    }

    public Insets getMaximumInsets(int typeMask) {
        // A mask with value 8 set goes to the IME error helper, so mask 9 fails while mask 7
        // returns Insets.NONE.
        if ((typeMask & 8) == 0) {
            return Insets.NONE;
        }
        ThrowHelper2.throwIllegalArgumentMessage("Unable to query the maximum insets for IME");
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isRound()), Boolean.valueOf(isConsumed()), getSystemInsets(), getTappableElementInsets(), getDisplayCutout());
    }

    public Insets getRequiredInsets() {
        return getSystemInsets();
    }

    public Insets getTappableElementInsets() {
        return Insets.NONE;
    }

    public Insets getGestureInsets() {
        return getSystemInsets();
    }

    public Insets getSystemInsets() {
        return Insets.NONE;
    }

    public Insets getElementInsets() {
        return getSystemInsets();
    }

    /**
     * Ignores all four offsets and returns the shared CONSUMED instance.
     */
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    public void applyOverrides(Insets[] insetsArray) {
    }

    public void setBounds(Insets insets) {
    }

    public void attachRoot(WindowInsetsCompat windowInsets) {
    }

    public void setBaseInsets(Insets insets) {
    }

    public void setUiFlags(int flags) {
    }
}
