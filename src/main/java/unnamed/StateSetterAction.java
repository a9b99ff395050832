/*
 * Single callback type whose kind selects one of many small handlers. Most of them write a value
 * derived from the input into the target MutableState: raw values, booleans, truncated or
 * digit-filtered strings, layout positions and bounds, or a Uri. A few instead read the target: 13
 * clears it after stopping a VideoView, 26 and 27 call a function stored in it, and 24 returns a
 * StateWatcher.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import kotlin.text.StringsKt;
import android.net.Uri;
import android.widget.VideoView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Behaviour is chosen by kind. Each case casts input to the type that kind expects, so input of
 * the wrong type throws ClassCastException. Every case except 24 and 26 returns Unit.INSTANCE.
 */
public final class StateSetterAction implements Function1 {
    public final int kind;
    public final MutableState target;

    /**
     * The scope only selects this constructor. kind is fixed at 13, and only the target is stored.
     */
    public StateSetterAction(DisposableEffectScope scope, MutableState target) {
        this.kind = 13;
        this.target = target;
    }

    public StateSetterAction(MutableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState target = this.target;
        switch (kind) {
            case 0:
                // Kinds 0, 1, 5 and 25 store the input as it is, with no cast, so any type or null
                // is accepted.
                Object valueInput1 = input;
                target.setValue(valueInput1);
                return unit;
            case 1:
                Object valueInput2 = input;
                target.setValue(valueInput2);
                return unit;
            case 2:
                ChoiceResult result = (ChoiceResult) input;
                // Stores whenTrue when flag is set, otherwise whenFalse.
                target.setValue(result.flag ? result.whenTrue : result.whenFalse);
                return unit;
            case 3:
                List list = (List) input;
                // The only kind that checks for a null target. With a null target the call does
                // nothing.
                if (target != null) {
                    target.setValue(list);
                }
                return unit;
            case 4:
                LayoutCoordinates valueInput3 = (LayoutCoordinates) input;
                valueInput3.getClass();
                // Stores the coordinates' bounds in window space, computed at the time of the
                // call.
                target.setValue(LayoutCoordinatesKt.boundsInWindow(valueInput3));
                return unit;
            case 5:
                Object selectionValue = input;
                target.setValue(selectionValue);
                return unit;
            case 6:
                Offset bits = (Offset) input;
                // The offset is only cast, which checks its type. Kinds 6 and 8 store FALSE and
                // kind 7 stores TRUE.
                target.setValue(Boolean.FALSE);
                return unit;
            case 7:
                Offset bits2 = (Offset) input;
                target.setValue(Boolean.TRUE);
                return unit;
            case 8:
                Offset bits3 = (Offset) input;
                target.setValue(Boolean.FALSE);
                return unit;
            case 9:
                LayoutCoordinates valueInput4 = (LayoutCoordinates) input;
                valueInput4.getClass();
                // Kinds 9, 10, 22 and 23 store the position relative to the root, boxed through
                // OffsetValues.box.
                target.setValue(OffsetValues.box(LayoutCoordinatesKt.positionInRoot(valueInput4)));
                return unit;
            case 10:
                LayoutCoordinates valueInput5 = (LayoutCoordinates) input;
                valueInput5.getClass();
                target.setValue(OffsetValues.box(LayoutCoordinatesKt.positionInRoot(valueInput5)));
                return unit;
            case 11:
                Uri uri = (Uri) input;
                uri.getClass();
                target.setValue(uri);
                return unit;
            case 12:
                // Keeps the upper 32 bits of the unboxed long. For example, a packed value of 300
                // << 32 | 200 gives 300.
                int i = (int) (IntSizeValues.unbox(input) >> 32);
                target.setValue(Integer.valueOf(i));
                return unit;
            case 13:
                VideoView videoView = (VideoView) input;
                videoView.getClass();
                try {
                    videoView.stopPlayback();
                } catch (Throwable th) {
                    // Errors from stopPlayback are ignored
                }
                VideoView videoView2 = (VideoView) target.getValue();
                // Clears the target only if it still holds this same view, compared by identity. A
                // different view stored there is kept.
                if (videoView2 == videoView) {
                    target.setValue(null);
                }
                return unit;
            case 14:
                String str = (String) input;
                str.getClass();
                // Keeps at most the first 140 characters. A shorter string is stored whole.
                target.setValue(StringsKt.take(str, 140));
                return unit;
            case 15:
                Boolean bool = (Boolean) input;
                // Unboxing throws NullPointerException for a null input. Kinds 15 and 16 store the
                // same Boolean object they receive.
                bool.booleanValue();
                target.setValue(bool);
                return unit;
            case 16:
                Boolean bool2 = (Boolean) input;
                bool2.booleanValue();
                target.setValue(bool2);
                return unit;
            case 17:
                String str2 = (String) input;
                str2.getClass();
                // Stores the null-checked string unchanged. Kind 21 does the same.
                target.setValue(str2);
                return unit;
            case 18:
                Offset bits4 = (Offset) input;
                // TRUE is stored only when SessionManager reports no signed-in user. Otherwise the target
                // is left unchanged.
                if (!SessionManager.isLoggedIn()) {
                    String shareUrl = ProfileScreen.shareUrl;
                    target.setValue(Boolean.TRUE);
                }
                return unit;
            case 19:
                String str3 = (String) input;
                str3.getClass();
                StringBuilder sb = new StringBuilder();
                int length = str3.length();
                for (int i2 = 0; i2 < length; i2++) {
                    char charAt = str3.charAt(i2);
                    // Character.isDigit also accepts non-ASCII digits, so those are kept too.
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                // At most 11 digits are kept. For example, "+1 (555) 123-4567 89" yields
                // 1555123456789, and 15551234567 is stored.
                target.setValue(StringsKt.take(sb.toString(), 11));
                return unit;
            case 20:
                String str4 = (String) input;
                str4.getClass();
                StringBuilder sb2 = new StringBuilder();
                int length2 = str4.length();
                for (int i3 = 0; i3 < length2; i3++) {
                    char charAt2 = str4.charAt(i3);
                    if (Character.isDigit(charAt2)) {
                        sb2.append(charAt2);
                    }
                }
                // At most 6 digits are kept. For example, "12-34 56 78" yields 12345678, and
                // 123456 is stored.
                target.setValue(StringsKt.take(sb2.toString(), 6));
                return unit;
            case 21:
                String str5 = (String) input;
                str5.getClass();
                target.setValue(str5);
                return unit;
            case 22:
                LayoutCoordinates valueInput6 = (LayoutCoordinates) input;
                valueInput6.getClass();
                target.setValue(OffsetValues.box(LayoutCoordinatesKt.positionInRoot(valueInput6)));
                return unit;
            case 23:
                LayoutCoordinates valueInput7 = (LayoutCoordinates) input;
                valueInput7.getClass();
                target.setValue(OffsetValues.box(LayoutCoordinatesKt.positionInRoot(valueInput7)));
                return unit;
            case 24:
                DisposableEffectScope lifecycleScope = (DisposableEffectScope) input;
                lifecycleScope.getClass();
                // Returns a new StateWatcher instead of Unit.INSTANCE. The scope is only null-checked.
                return new StateWatcher(target, 18);
            case 25:
                target.setValue(input);
                return unit;
            case 26:
                Float f = (Float) input;
                f.getClass();
                // The target must hold an Function1 whose result is a Number. That result is converted
                // to a Float.
                Number n = (Number) ((Function1) target.getValue()).invoke(f);
                return Float.valueOf(n.floatValue());
            case 27:
                Offset bits5 = (Offset) input;
                // The target must hold an Function1. A null value throws NullPointerException.
                Function1 callback = (Function1) target.getValue();
                callback.invoke(bits5);
                return unit;
            // Any kind not listed, such as 28 or a negative value, stores the LayoutCoordinates
            // unchanged.
            default:
                // Stores the input as it is, without any cast.
                Object valueInput8 = input;
                target.setValue(valueInput8);
                return unit;
        }
    }
}
