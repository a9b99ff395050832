package unnamed;

import java.util.List;

public abstract class ThemePresets {

	public static final List presets;

    static {
        Preset preset = new Preset("", 0.0f, 0.0f, 0.0f, 0.0f, ColorValues.fromArgb(4288323750L), ColorValues.fromArgb(4281019955L), ColorValues.fromArgb(4284245098L), ColorValues.fromArgb(4280625711L));
        Preset preset2 = new Preset("", 0.42f, -0.28f, -0.14f, 0.24f, ColorValues.fromArgb(4293780454L), ColorValues.fromArgb(4288450196L), ColorValues.fromArgb(4292464339L), ColorValues.fromArgb(4287594889L));
        Preset preset3 = new Preset("", 0.05f, 0.38f, 0.88f, -0.08f, ColorValues.fromArgb(4293443706L), ColorValues.fromArgb(4287261230L), ColorValues.fromArgb(4291402308L), ColorValues.fromArgb(4284433693L));
        Preset preset4 = new Preset("", 0.2f, 0.2f, 0.46f, 0.48f, ColorValues.fromArgb(4293506984L), ColorValues.fromArgb(4289755755L), ColorValues.fromArgb(4292189068L), ColorValues.fromArgb(4286468939L));
        Preset preset5 = new Preset("", -0.24f, 0.42f, 1.0f, 0.06f, ColorValues.fromArgb(4292446511L), ColorValues.fromArgb(4285414674L), ColorValues.fromArgb(4290275873L), ColorValues.fromArgb(4283181842L));
        Preset preset6 = new Preset("", 0.12f, 0.12f, -0.42f, 0.5f, ColorValues.fromArgb(4291405752L), ColorValues.fromArgb(4285422200L), ColorValues.fromArgb(4289235616L), ColorValues.fromArgb(4283516259L));
        Preset preset7 = new Preset("", 0.34f, -0.16f, 0.44f, 0.12f, ColorValues.fromArgb(4294239175L), ColorValues.fromArgb(4290351720L), ColorValues.fromArgb(4293118372L), ColorValues.fromArgb(4287326537L));
        Preset preset8 = new Preset("", 0.46f, -0.26f, -0.46f, -0.12f, ColorValues.fromArgb(4292734194L), ColorValues.fromArgb(4287607491L), ColorValues.fromArgb(4290763236L), ColorValues.fromArgb(4284317585L));
        Preset preset9 = new Preset("", -0.24f, 0.44f, 0.3f, -0.44f, ColorValues.fromArgb(4293171797L), ColorValues.fromArgb(4280770408L), ColorValues.fromArgb(4290342711L), ColorValues.fromArgb(4279713351L));
        Preset preset10 = new Preset("", 0.05f, -0.1f, -0.12f, -0.52f, ColorValues.fromArgb(4291352242L), ColorValues.fromArgb(4283460421L), ColorValues.fromArgb(4289050505L), ColorValues.fromArgb(4281879858L));
        Preset preset11 = new Preset("", 0.0f, 0.16f, -0.62f, 0.06f, ColorValues.fromArgb(4290237935L), ColorValues.fromArgb(4282215834L), ColorValues.fromArgb(4287609049L), ColorValues.fromArgb(4280568694L));
        Preset preset12 = new Preset("", -0.05f, 0.28f, 0.68f, 0.04f, ColorValues.fromArgb(4293968234L), ColorValues.fromArgb(4288829988L), ColorValues.fromArgb(4292450620L), ColorValues.fromArgb(4285347098L));
        Preset preset13 = new Preset("", 0.28f, -0.04f, 0.12f, 0.62f, ColorValues.fromArgb(4294036438L), ColorValues.fromArgb(4290347928L), ColorValues.fromArgb(4292716727L), ColorValues.fromArgb(4286797418L));
        Preset preset14 = new Preset("", 0.38f, -0.28f, -0.52f, 0.0f, ColorValues.fromArgb(4293784565L), ColorValues.fromArgb(4289247165L), ColorValues.fromArgb(4292141284L), ColorValues.fromArgb(4285365893L));
        Preset preset15 = new Preset("", -0.18f, 0.58f, 0.5f, 0.34f, ColorValues.fromArgb(4292884779L), ColorValues.fromArgb(4286454292L), ColorValues.fromArgb(4290326050L), ColorValues.fromArgb(4283306768L));
        Preset preset17 = new Preset("", 0.42f, 0.0f, 0.06f, 0.2f, ColorValues.fromArgb(4294501612L), ColorValues.fromArgb(4291271348L), ColorValues.fromArgb(4293379800L), ColorValues.fromArgb(4287523716L), 0.04f, 0.35f, PresetEffect.BLOSSOM);
        Preset preset18 = new Preset("", -0.15f, 0.18f, 0.07f, 0.02f, ColorValues.fromArgb(4291540879L), ColorValues.fromArgb(4281675559L), ColorValues.fromArgb(4286278480L), ColorValues.fromArgb(4280294422L));
        presets = ListFactory.listOf(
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
