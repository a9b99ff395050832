/*
 * Protocol-buffer-style theme message. It holds a color mode and an intensity whose presence is
 * recorded as bits in zzd, plus a one-of slot zzf whose case number zze says whether it holds a
 * solid or a gradient. The static setters write fields directly, and dynamicMethod gives the
 * runtime new instances, builders, the default instance and the field table.
 */
package unnamed;

public final class ThemeMessage extends ProtoMessage {
	private static final ThemeMessage DEFAULT_INSTANCE = new ThemeMessage();

	// Field names are resolved reflectively through the message info.
	private int zzd;
	private int zzg;
	private int zzh;
	private Object zzf;
	private int zze = 0;


    public static void setIntensity(ThemeMessage thME, IntensityLevel level) {
		thME.zzh = level.value;
		thME.zzd |= 2;
    }

    public static void setSolid(ThemeMessage thME, SolidValue solid) {
        thME.zzf = solid;
        thME.zze = 4;
    }

    public static void setGradient(ThemeMessage thME, GradientValue gradient) {
        thME.zzf = gradient;
        thME.zze = 3;
    }

    public static void setColorMode(ThemeMessage thME, int mode) {
        // Stores mode minus one, so mode 1 is kept as 0, and sets presence bit 1.
        thME.zzg = mode - 1;
        thME.zzd |= 1;
    }

    public static tn4 newBuilder() {
        return (tn4) ThemeMessage.DEFAULT_INSTANCE.createBuilder();
    }

	public final SolidValue getSolid() {
		// Returns the stored value only for case 4. After setGradient the case is 3, so the
		// default solid comes back instead.
		if (this.zze == 4) {
			return (SolidValue) this.zzf;
		}
		return SolidValue.getDefaultInstance();
	}

	static {
		ProtoMessage.registerDefaultInstance(ThemeMessage.class, DEFAULT_INSTANCE);
	}

    @Override
	public final Object dynamicMethod(int methodToInvoke) {
		// Cases are the method number minus one, so 4 selects case 3 and a new message. Any other
		// number reaches throw null, which raises NullPointerException.
		switch (methodToInvoke - 1) {
			case 0:
				return (byte) 1;
			case 3:
				return new ThemeMessage();
			case 2:
				Object[] arrObject = {"", "", "", "", EnumVerifiers.colorModeVerifier, VariantValue.class, GradientValue.class, SolidValue.class, "", EnumVerifiers.intensityVerifier};
				ThemeMessage thME = ThemeMessage.DEFAULT_INSTANCE;
				return new MessageInfo(thME, "", arrObject);
			case 4:
				return new tn4(ThemeMessage.DEFAULT_INSTANCE);
			case 5:
				return ThemeMessage.DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}
}
