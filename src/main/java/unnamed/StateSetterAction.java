package unnamed;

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
    public final ld2 target;

    /**
     * This constructor always selects kind 13 and does not store the scope argument.
     */
    public StateSetterAction(ScopeMarker scope, ld2 target) {
        this.kind = 13;
        this.target = target;
    }

    public StateSetterAction(ld2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ld2 target = this.target;
        switch (kind) {
            case 0:
                ValueInput valueInput1 = (ValueInput) input;
                target.setValue(valueInput1);
                return unit;
            case 1:
                ValueInput valueInput2 = (ValueInput) input;
                target.setValue(valueInput2);
                return unit;
            case 2:
                ChoiceResult result = (ChoiceResult) input;
                // Stores whenTrue when flag is set and whenFalse otherwise.
                target.setValue(result.flag ? result.whenTrue : result.whenFalse);
                return unit;
            case 3:
                List list = (List) input;
                // This is the only kind that tolerates a null target. Elsewhere a null target
                // throws NullPointerException.
                if (target != null) {
                    target.setValue(list);
                }
                return unit;
            case 4:
                ValueInput valueInput3 = (ValueInput) input;
                // getClass() here and in later cases throws NullPointerException on null input, so
                // null is never stored.
                valueInput3.getClass();
                target.setValue(ColorValues.parseFlag(valueInput3, true));
                return unit;
            case 5:
                SelectionValue selectionValue = (SelectionValue) input;
                target.setValue(selectionValue);
                return unit;
            case 6:
                Bits bits = (Bits) input;
                target.setValue(Boolean.FALSE);
                return unit;
            case 7:
                Bits bits2 = (Bits) input;
                target.setValue(Boolean.TRUE);
                return unit;
            case 8:
                Bits bits3 = (Bits) input;
                target.setValue(Boolean.FALSE);
                return unit;
            case 9:
                ValueInput valueInput4 = (ValueInput) input;
                valueInput4.getClass();
                target.setValue(new Bits(valueInput4.readLong(0L)));
                return unit;
            case 10:
                ValueInput valueInput5 = (ValueInput) input;
                valueInput5.getClass();
                target.setValue(new Bits(valueInput5.readLong(0L)));
                return unit;
            case 11:
                Uri uri = (Uri) input;
                uri.getClass();
                target.setValue(uri);
                return unit;
            case 12:
                // Stores only the high 32 bits of the packed long. For example, 0x0000000500000003
                // stores 5.
                int i = (int) (((LongWrapper) input).value >> 32);
                target.setValue(Integer.valueOf(i));
                return unit;
            case 13:
                VideoView videoView = (VideoView) input;
                videoView.getClass();
                // A failed stopPlayback is swallowed so that the target can still be cleared
                // below.
                try {
                    videoView.stopPlayback();
                } catch (Throwable th) {
                    // Errors from stopPlayback are ignored
                }
                VideoView videoView2 = (VideoView) target.getValue();
                // The target is cleared only while it still holds this same view, so a different
                // view stored meanwhile is kept.
                if (videoView2 == videoView) {
                    target.setValue(null);
                }
                return unit;
            case 14:
                String str = (String) input;
                str.getClass();
                target.setValue(StringChecks.truncateTo(140, str));
                return unit;
            case 15:
                Boolean bool = (Boolean) input;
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
                target.setValue(str2);
                return unit;
            case 18:
                Bits bits4 = (Bits) input;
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
                // Keeps every character Character.isDigit accepts, including non-ASCII digits. For
                // example, "a1-2 3" becomes "123" before truncateTo with limit 11.
                for (int i2 = 0; i2 < length; i2++) {
                    char charAt = str3.charAt(i2);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                target.setValue(StringChecks.truncateTo(11, sb.toString()));
                return unit;
            case 20:
                String str4 = (String) input;
                str4.getClass();
                StringBuilder sb2 = new StringBuilder();
                int length2 = str4.length();
                // Same digit filter as kind 19, but the limit passed to truncateTo is 6.
                for (int i3 = 0; i3 < length2; i3++) {
                    char charAt2 = str4.charAt(i3);
                    if (Character.isDigit(charAt2)) {
                        sb2.append(charAt2);
                    }
                }
                target.setValue(StringChecks.truncateTo(6, sb2.toString()));
                return unit;
            case 21:
                String str5 = (String) input;
                str5.getClass();
                target.setValue(str5);
                return unit;
            case 22:
                ValueInput valueInput6 = (ValueInput) input;
                valueInput6.getClass();
                target.setValue(new Bits(valueInput6.readLong(0L)));
                return unit;
            case 23:
                ValueInput valueInput7 = (ValueInput) input;
                valueInput7.getClass();
                target.setValue(new Bits(valueInput7.readLong(0L)));
                return unit;
            case 24:
                LifecycleScope lifecycleScope = (LifecycleScope) input;
                lifecycleScope.getClass();
                // Returns a new StateWatcher instead of Unit.INSTANCE. The scope is only null-checked.
                return new StateWatcher(target, 18);
            case 25:
                target.setValue((ValueInput) input);
                return unit;
            case 26:
                Float f = (Float) input;
                f.getClass();
                // The target must hold an Function1 whose result is a Number. That result is converted
                // to a Float.
                Number n = (Number) ((Function1) target.getValue()).invoke(f);
                return Float.valueOf(n.floatValue());
            case 27:
                Bits bits5 = (Bits) input;
                // The target must hold an Function1. A null value throws NullPointerException.
                Function1 callback = (Function1) target.getValue();
                callback.invoke(bits5);
                return unit;
            // Any kind not listed, such as 28 or a negative value, stores the ValueInput
            // unchanged.
            default:
                ValueInput valueInput8 = (ValueInput) input;
                target.setValue(valueInput8);
                return unit;
        }
    }
}
