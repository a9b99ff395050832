/*
 * Bundles many small two-argument functions into one class, with the body picked by kind when the
 * object is built. invoke casts both arguments according to kind. Kinds 0 and 11 return
 * WindowInsets, kind 1 turns a size and a LayoutDirection into an offset, and kinds 2 to 10 return
 * a CalibrationParams copy with one field replaced. Kind 12 emits a divider, kind 13 joins a
 * string and a Label, and kinds 14 and up emit dialog text, icons or dialogs once shouldExecute
 * allows it. Arguments of the wrong type for the kind fail with ClassCastException.
 */
package unnamed;

import java.util.WeakHashMap;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.WindowInsetsKt;

public final class ComposeActionHandler implements Function2 {
    // selects which composable body invoke runs
    public final int kind;

    /**
     * The byte argument is not stored; kind comes only from i.
     */
    public ComposeActionHandler(int i, byte b) {
        this.kind = i;
    }

    /**
     * i is ignored: this constructor always produces kind 12, the Divider branch.
     */
    public ComposeActionHandler(int i) {
        this.kind = 12;
    }

    /**
     * The result depends on the branch: Unit for emitted content, or WindowInsets, an Integer, a
     * String or a new CalibrationParams. For the Composer kinds, the Integer argument is the
     * changed-flags value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The system-bar insets are read inside a replace group that has to be closed by
                // endReplaceGroup before the value is returned.
                composer.startReplaceGroup(314288229);
                WindowInsets paddingValues = WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
                WindowInsets paddingValuesModifier = a12.only(paddingValues, 16);
                composer.endReplaceGroup();
                return paddingValuesModifier;
            case 1:
                int intValue = ((Integer) obj).intValue();
                // For a width n, Ltr gives (1 - 1) × n/2 = 0 and Rtl gives (1 + 1) × n/2 = n. So n
                // = 7 yields 0 for left-to-right and 7 for right-to-left.
                return Integer.valueOf(Math.round((1.0f + (((LayoutDirection) obj2) == LayoutDirection.Ltr ? -1.0f : 1.0f)) * (intValue / 2.0f)));
            case 2:
                CalibrationParams calibrationParams = (CalibrationParams) obj;
                float floatValue = ((Float) obj2).floatValue();
                calibrationParams.getClass();
                // In copy$default, each set bit of the last argument keeps that parameter's
                // current value. 479 is 511 with only bit 5 clear, so only the sixth parameter
                // takes floatValue, and the zeros passed elsewhere are ignored.
                return CalibrationParams.copy$default(calibrationParams, 0.0f, 0, 0, 0.0f, 0.0f, floatValue, 0.0f, 0.0f, 0.0f, 479);
            case 3:
                CalibrationParams calibrationParams2 = (CalibrationParams) obj;
                float floatValue2 = ((Float) obj2).floatValue();
                calibrationParams2.getClass();
                // 383 clears only bit 7, so the slider value replaces the eighth parameter.
                return CalibrationParams.copy$default(calibrationParams2, 0.0f, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, floatValue2, 0.0f, 383);
            case 4:
                CalibrationParams calibrationParams3 = (CalibrationParams) obj;
                float floatValue3 = ((Float) obj2).floatValue();
                calibrationParams3.getClass();
                // 510 clears only bit 0, so the first parameter is replaced.
                return CalibrationParams.copy$default(calibrationParams3, floatValue3, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 510);
            case 5:
                CalibrationParams calibrationParams4 = (CalibrationParams) obj;
                float floatValue4 = ((Float) obj2).floatValue();
                calibrationParams4.getClass();
                // 255 clears only bit 8, the ninth and last parameter.
                return CalibrationParams.copy$default(calibrationParams4, 0.0f, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, floatValue4, 255);
            case 6:
                CalibrationParams calibrationParams5 = (CalibrationParams) obj;
                float floatValue5 = ((Float) obj2).floatValue();
                calibrationParams5.getClass();
                // 447 clears only bit 6, the seventh parameter.
                return CalibrationParams.copy$default(calibrationParams5, 0.0f, 0, 0, 0.0f, 0.0f, 0.0f, floatValue5, 0.0f, 0.0f, 447);
            case 7:
                CalibrationParams calibrationParams6 = (CalibrationParams) obj;
                float floatValue6 = ((Float) obj2).floatValue();
                calibrationParams6.getClass();
                // The second parameter is an int, so the Float is rounded first, e.g. 2.5 becomes
                // 3; 509 clears only bit 1.
                return CalibrationParams.copy$default(calibrationParams6, 0.0f, MathKt.roundToInt(floatValue6), 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 509);
            case 8:
                CalibrationParams calibrationParams7 = (CalibrationParams) obj;
                float floatValue7 = ((Float) obj2).floatValue();
                calibrationParams7.getClass();
                // The third parameter, selected by 507 clearing bit 2, stores the negated rounded
                // value, so 2.6 is stored as -3.
                return CalibrationParams.copy$default(calibrationParams7, 0.0f, 0, -MathKt.roundToInt(floatValue7), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 507);
            case 9:
                CalibrationParams calibrationParams8 = (CalibrationParams) obj;
                float floatValue8 = ((Float) obj2).floatValue();
                calibrationParams8.getClass();
                // 503 clears only bit 3, the fourth parameter.
                return CalibrationParams.copy$default(calibrationParams8, 0.0f, 0, 0, floatValue8, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 503);
            case 10:
                CalibrationParams calibrationParams9 = (CalibrationParams) obj;
                float floatValue9 = ((Float) obj2).floatValue();
                calibrationParams9.getClass();
                // 495 clears only bit 4, the fifth parameter.
                return CalibrationParams.copy$default(calibrationParams9, 0.0f, 0, 0, 0.0f, floatValue9, 0.0f, 0.0f, 0.0f, 0.0f, 495);
            case 11:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                composer2.startReplaceGroup(2112939681);
                // Zero insets on every side, created inside a replace group of their own.
                WindowInsets emptyKey = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                composer2.endReplaceGroup();
                return emptyKey;
            case 12:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ShareComponentsKt.Divider(RecomposeScopeImplKt.updateChangedFlags(1), composer3);
                return unit;
            case 13:
                String str = (String) obj;
                Label label = (Label) obj2;
                str.getClass();
                label.getClass();
                // Builds a comma-separated list one label at a time. An empty accumulator yields
                // only the label, so "" with A gives "A", and then "A" with B gives "A, B", with
                // no leading separator.
                return str.length() == 0 ? label.toString() : str + ", " + label;
            case 14:
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // shouldExecute is told the inputs changed unless the low two flag bits equal 2,
                // and it also receives bit 0. When it returns false, skipToGroupEnd keeps the
                // previously emitted content instead of drawing again.
                if (composer4.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Bold title in the panel's selected colour. Branches 16, 22, 24, 26, 28 and
                    // the default branch pass the same trailing values and differ only in text and
                    // colour.
                    tu3.b("放弃修改？", null, PhotoAdjustPanel.selectedColor, 0L, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 1573254, 0, 262074);
                    return unit;
                }
                composer4.skipToGroupEnd();
                return unit;
            case 15:
                Composer composer5 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Body text at 14 sp, with the selected colour passed through of0.c at 0.8.
                    // Branches 17, 23 and 25 use the same trailing 262122 layout.
                    tu3.b("当前调整还没有保存", null, of0.c(0.8f, PhotoAdjustPanel.selectedColor), TextUnitKt.getSp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 24966, 0, 262122);
                    return unit;
                }
                composer5.skipToGroupEnd();
                return unit;
            case 16:
                Composer composer6 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // This title uses ShareComponentsKt.TEXT_PRIMARY rather than a panel or
                    // profile colour.
                    tu3.b("发送反馈", null, ShareComponentsKt.TEXT_PRIMARY, 0L, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 1573254, 0, 262074);
                    return unit;
                }
                composer6.skipToGroupEnd();
                return unit;
            case 17:
                Composer composer7 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // The message joins a fixed prompt and a contact line before it is rendered,
                    // in TEXT_PRIMARY passed through of0.c at 0.8.
                    tu3.b("欢迎把建议或问题发送到：\n" + "feedback@support.example", null, of0.c(0.8f, ShareComponentsKt.TEXT_PRIMARY), TextUnitKt.getSp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 24960, 0, 262122);
                    return unit;
                }
                composer7.skipToGroupEnd();
                return unit;
            case 18:
                Composer composer8 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    // Close icon on a fresh Modifier passed through ih3.k with 16; branch 19 draws
                    // the identical icon.
                    pl1.a(ComposeIcons.closeIcon(), "关闭", ih3.k(modifier, 16.0f), of0.e, composer8, 3504, 0);
                    return unit;
                }
                composer8.skipToGroupEnd();
                return unit;
            case 19:
                Composer composer9 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    pl1.a(ComposeIcons.closeIcon(), "关闭", ih3.k(modifier, 16.0f), of0.e, composer9, 3504, 0);
                    return unit;
                }
                composer9.skipToGroupEnd();
                return unit;
            case 20:
                Composer composer10 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    ((Function2) MediaUtils.defaultSentinel).invoke(composer10, 0);
                    return unit;
                }
                composer10.skipToGroupEnd();
                return unit;
            case 21:
                Composer composer11 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    // Shows ConfirmDialogs with both boolean arguments false.
                    ConfirmDialogs.show(false, false, composer11, 384);
                    return unit;
                }
                composer11.skipToGroupEnd();
                return unit;
            case 22:
                Composer composer12 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    // Bold title in ProfileScreen.highlightColor.
                    tu3.b("退出登录？", null, ProfileScreen.highlightColor, 0L, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 1573254, 0, 262074);
                    return unit;
                }
                composer12.skipToGroupEnd();
                return unit;
            case 23:
                Composer composer13 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    // The body string is chosen from LoginRouteStore.isLoggedIn() each time this
                    // branch executes, so the text follows that value.
                    tu3.b(LoginRouteStore.isLoggedIn() ? "退出登录不会删除你的账号数据。下次可用手机号重新登录。" : "退出登录不会删除你的账号数据。下次可用微信重新登录。", null, ProfileScreen.dimTextColor, TextUnitKt.getSp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 24960, 0, 262122);
                    return unit;
                }
                composer13.skipToGroupEnd();
                return unit;
            case 24:
                Composer composer14 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    // Bold title in the highlight colour, laid out like the other title branches.
                    tu3.b("注销账号？", null, ProfileScreen.highlightColor, 0L, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 1573254, 0, 262074);
                    return unit;
                }
                composer14.skipToGroupEnd();
                return unit;
            case 25:
                Composer composer15 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer15.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    // Body line in dimTextColor at 14 sp.
                    tu3.b("将永久删除账号数据，不可恢复。", null, ProfileScreen.dimTextColor, TextUnitKt.getSp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 24966, 0, 262122);
                    return unit;
                }
                composer15.skipToGroupEnd();
                return unit;
            case 26:
                Composer composer16 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    // Bold title in the highlight colour.
                    tu3.b("体验通道", null, ProfileScreen.highlightColor, 0L, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 1573254, 0, 262074);
                    return unit;
                }
                composer16.skipToGroupEnd();
                return unit;
            case 27:
                Composer composer17 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    // Unstyled text: colour, size and weight are left at 0 or null, which is why
                    // the last value differs from the styled branches.
                    tu3.b("体验码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                    return unit;
                }
                composer17.skipToGroupEnd();
                return unit;
            case 28:
                Composer composer18 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    // Bold title in the highlight colour.
                    tu3.b("分享 Mola 相机", null, ProfileScreen.highlightColor, 0L, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 1573254, 0, 262074);
                    return unit;
                }
                composer18.skipToGroupEnd();
                return unit;
            // Any kind not matched above, such as 29 or a negative value, runs this title branch.
            default:
                Composer composer19 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    tu3.b("改用手机号登录？", null, ProfileScreen.highlightColor, 0L, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 1573254, 0, 262074);
                    return unit;
                }
                composer19.skipToGroupEnd();
                return unit;
        }
    }
}
