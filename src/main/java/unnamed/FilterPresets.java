package unnamed;

import java.util.List;
import java.util.WeakHashMap;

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
		// Eight presets are built once at class load. Each holds an emoji, a title and a subtitle.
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

	public static final void PresetCard(String id, SingleArgCallback onPresetSelected, NoArgCallback onApplyPreset, UiComposer composer, int changed) {
		composer.startRestartGroup(1938306589);
		// The body is skipped only when dirty & 147 equals 146. For example, changed 144 with an
		// unchanged id gives 146 and skips.
		int dirty = changed | (composer.changed(id) ? 4 : 2);
		if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
			Object remembered = composer.rememberedValue();
			// The state is created from the first id only. Later id values reuse the remembered
			// state and do not reset it.
			if (remembered == ComposerEmpty.EMPTY) {
				remembered = CodecUtils.createMutableState(id);
				composer.updateRememberedValue(remembered);
			}

			ObservableState state = (ObservableState)remembered;
			// Read only so that the registry is initialized before the sheet is built.
			WeakHashMap viewMap = InsetsRegistry.viewMap;
			// The theme's bottom inset becomes the sheet content's bottom padding.
			float bottomPadding = MediaUtils.createRememberedState(
				MaterialTheme2.current(composer).insets, composer
			).bottom();
			BottomSheets.modalBottomSheet(
				onApplyPreset, null, BottomSheets.rememberSheetState(null, composer, 6, 2), 0.0F, false,
				null, AppColors.sheetColor, 0L, 0L, null, new LambdaAdapter(15),
				null,
				ComposeUtils.rememberLambda(
					-823766529,
					new PromptScreenContent(bottomPadding, onPresetSelected, onApplyPreset, state),
					composer
				),
				composer, 1572870, 3078, 5050
			);
		} else {
			composer.skipToGroupEnd();
		}

		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			// Lets the group be recomposed later with the same arguments. This happens only when a
			// scope is returned.
			scope.updateBlock = new CameraSettingsContent(
				id, onPresetSelected, onApplyPreset, changed, 5
			);
		}
	}
}
