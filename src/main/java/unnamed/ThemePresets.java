/*
 * Builds a fixed list of seventeen theme presets once, when the class is initialized. Each preset
 * gets a string, four floats and four Compose colors written as packed ARGB longs. One preset also
 * takes two more floats and the blossom effect.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Declared abstract and holding only static state, it is used through the presets field.
 */
public abstract class ThemePresets {

	/**
	 * listOf keeps argument order, so index 0 is the first preset built and index 16 the last; the
	 * returned list has a fixed size.
	 */
	public static final List<Preset> presets;

    static {
        // Uses the shorter constructor like every preset except one, with all four floats at zero.
        // Across the presets, those four floats range from -0.62 to 1.0.
        Preset preset = new Preset("", 0.0f, 0.0f, 0.0f, 0.0f, ColorKt.Color(4288323750L), ColorKt.Color(4281019955L), ColorKt.Color(4284245098L), ColorKt.Color(4280625711L));
        Preset preset2 = new Preset("", 0.42f, -0.28f, -0.14f, 0.24f, ColorKt.Color(4293780454L), ColorKt.Color(4288450196L), ColorKt.Color(4292464339L), ColorKt.Color(4287594889L));
        Preset preset3 = new Preset("", 0.05f, 0.38f, 0.88f, -0.08f, ColorKt.Color(4293443706L), ColorKt.Color(4287261230L), ColorKt.Color(4291402308L), ColorKt.Color(4284433693L));
        Preset preset4 = new Preset("", 0.2f, 0.2f, 0.46f, 0.48f, ColorKt.Color(4293506984L), ColorKt.Color(4289755755L), ColorKt.Color(4292189068L), ColorKt.Color(4286468939L));
        Preset preset5 = new Preset("", -0.24f, 0.42f, 1.0f, 0.06f, ColorKt.Color(4292446511L), ColorKt.Color(4285414674L), ColorKt.Color(4290275873L), ColorKt.Color(4283181842L));
        Preset preset6 = new Preset("", 0.12f, 0.12f, -0.42f, 0.5f, ColorKt.Color(4291405752L), ColorKt.Color(4285422200L), ColorKt.Color(4289235616L), ColorKt.Color(4283516259L));
        Preset preset7 = new Preset("", 0.34f, -0.16f, 0.44f, 0.12f, ColorKt.Color(4294239175L), ColorKt.Color(4290351720L), ColorKt.Color(4293118372L), ColorKt.Color(4287326537L));
        Preset preset8 = new Preset("", 0.46f, -0.26f, -0.46f, -0.12f, ColorKt.Color(4292734194L), ColorKt.Color(4287607491L), ColorKt.Color(4290763236L), ColorKt.Color(4284317585L));
        Preset preset9 = new Preset("", -0.24f, 0.44f, 0.3f, -0.44f, ColorKt.Color(4293171797L), ColorKt.Color(4280770408L), ColorKt.Color(4290342711L), ColorKt.Color(4279713351L));
        Preset preset10 = new Preset("", 0.05f, -0.1f, -0.12f, -0.52f, ColorKt.Color(4291352242L), ColorKt.Color(4283460421L), ColorKt.Color(4289050505L), ColorKt.Color(4281879858L));
        Preset preset11 = new Preset("", 0.0f, 0.16f, -0.62f, 0.06f, ColorKt.Color(4290237935L), ColorKt.Color(4282215834L), ColorKt.Color(4287609049L), ColorKt.Color(4280568694L));
        Preset preset12 = new Preset("", -0.05f, 0.28f, 0.68f, 0.04f, ColorKt.Color(4293968234L), ColorKt.Color(4288829988L), ColorKt.Color(4292450620L), ColorKt.Color(4285347098L));
        Preset preset13 = new Preset("", 0.28f, -0.04f, 0.12f, 0.62f, ColorKt.Color(4294036438L), ColorKt.Color(4290347928L), ColorKt.Color(4292716727L), ColorKt.Color(4286797418L));
        Preset preset14 = new Preset("", 0.38f, -0.28f, -0.52f, 0.0f, ColorKt.Color(4293784565L), ColorKt.Color(4289247165L), ColorKt.Color(4292141284L), ColorKt.Color(4285365893L));
        Preset preset15 = new Preset("", -0.18f, 0.58f, 0.5f, 0.34f, ColorKt.Color(4292884779L), ColorKt.Color(4286454292L), ColorKt.Color(4290326050L), ColorKt.Color(4283306768L));
        // The only preset built with the extended constructor, which adds two floats and
        // PresetEffect.BLOSSOM. It sits at list index 15.
        Preset preset17 = new Preset("", 0.42f, 0.0f, 0.06f, 0.2f, ColorKt.Color(4294501612L), ColorKt.Color(4291271348L), ColorKt.Color(4293379800L), ColorKt.Color(4287523716L), 0.04f, 0.35f, PresetEffect.BLOSSOM);
        Preset preset18 = new Preset("", -0.15f, 0.18f, 0.07f, 0.02f, ColorKt.Color(4291540879L), ColorKt.Color(4281675559L), ColorKt.Color(4286278480L), ColorKt.Color(4280294422L));
        // List positions follow this argument order, so inserting or removing an entry shifts the
        // index of every later preset by one.
        presets = CollectionsKt.listOf(
                preset,
                preset2,
                preset3,
                preset4,
                preset5,
                preset6,
                preset7,
                preset8,
                preset9,
                preset10,
                preset11,
                preset12,
                preset13,
                preset14,
                preset15,
                preset17,
                preset18
        );
    }

}
