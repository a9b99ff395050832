/*
 * Holds shared ARGB colour constants, a fixed list of eight filter presets, and PresetCard, a
 * Compose function that shows a sheet for choosing among them. PresetCard remembers the selection
 * as a MutableState seeded from id and reads the navigation bar inset to pad the sheet's bottom.
 * It passes both callbacks, that padding and the state into the sheet content. A restart group
 * brackets the whole call, so Compose can skip it or run it again on recomposition.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class FilterPresets {
	public static final long colorSurface = ColorValues.fromArgb(4294965743L);
	public static final long colorOnSurface = ColorValues.fromArgb(4294372055L);
	public static final long colorPrimary = ColorValues.fromArgb(4282001936L);
	public static final long colorSecondary = ColorValues.fromArgb(4288448615L);
	public static final long colorTertiary;
	public static final long colorError;
	public static final long colorOutline;

	public static final List presets;

	static {
		ColorValues.fromArgb(4292125555L);
		colorTertiary = ColorValues.fromArgb(4294966776L);
		colorError = ColorValues.fromArgb(4293040725L);
		colorOutline = ColorValues.fromArgb(4289820464L);
		// Each preset pairs an emoji with two text strings, and the list keeps the order written
		// here.
		presets = ListFactory.listOf(new FilterPreset[]{
			new FilterPreset("\ud83c\udf05", "\u9ec4\u91d1\u65f6\u523b", "\u5915\u9633\u6696\u5149"),
			new FilterPreset("\ud83d\udcf7", "\u6587\u827a\u9006\u5149", "\u5149\u6655\u6c1b\u56f4"),
			new FilterPreset("\ud83c\udf38", "\u65e5\u7cfb\u6e05\u65b0", "\u901a\u900f\u5976\u6cb9"),
			new FilterPreset("\u2728", "\u6742\u5fd7\u9ad8\u51b7", "\u65f6\u5c1a\u5229\u843d"),
			new FilterPreset("\ud83c\udf9e\ufe0f", "\u80f6\u7247\u6696\u8c03", "\u590d\u53e4\u9897\u7c92"),
			new FilterPreset("\ud83c\udfac", "\u6697\u8c03\u7535\u5f71", "\u51b7\u8272\u60c5\u7eea"),
			new FilterPreset("\u26ab\ufe0f", "\u7ecf\u5178\u9ed1\u767d", "\u7eaf\u7cb9\u6545\u4e8b"),
			new FilterPreset("\ud83d\udef5", "\u8857\u5934\u590d\u53e4", "\u968f\u6027\u6696\u6a58")
		});
	}

	public static final void PresetCard(String id, Function1 onPresetSelected, Function0 onApplyPreset, Composer composer, int changed) {
		composer.startRestartGroup(1938306589);
		// Adds a bit for whether id differs from the last composition to the caller's change
		// flags, which decide below whether the body may be skipped.
		int dirty = changed | (composer.changed(id) ? 4 : 2);
		if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
			Object remembered = composer.rememberedValue();
			// The state is created only on first composition, so later id values do not reset it
			// because the stored state is reused.
			if (remembered == Composer.Companion.getEmpty()) {
				remembered = CodecUtils.createMutableState(id);
				composer.updateRememberedValue(remembered);
			}

			MutableState state = (MutableState)remembered;
			// The window insets of the view the sheet is shown in.
			WindowInsetsHolder insets = WindowInsetsHolder.Companion.current(composer, 0);
			// The bottom padding equals the navigation bar inset, so the sheet content stays clear
			// of the system bar.
			float bottomPadding = f9.calculateBottomPadding(WindowInsetsKt.asPaddingValues(
				insets.getNavigationBars(), composer, 0
			));
			k82.a(
				onApplyPreset, null, k82.f(null, composer, 6, 2), 0.0F, false,
				null, of0.h, 0L, 0L, null, new LambdaAdapter(15),
				null,
				ComposableLambdaKt.rememberComposableLambda(
					-823766529, true,
					new PromptScreenContent(bottomPadding, onPresetSelected, onApplyPreset, state),
					composer, 54
				),
				composer, 1572870, 3078, 5050
			);
		} else {
			// When the inputs are unchanged and skipping is allowed, the previous output is kept
			// as it is.
			composer.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			// Registers how to run this call again with the same arguments when the scope is
			// invalidated.
			scope.updateScope(new CameraSettingsContent(
				id, onPresetSelected, onApplyPreset, changed, 5
			));
		}
	}
}
