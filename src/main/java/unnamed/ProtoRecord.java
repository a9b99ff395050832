/*
 * Message type with one shared default instance, which the static initializer registers with cl4
 * as soon as the class loads. dispatch answers cl4's numbered requests with a flag byte, the field
 * table, a new record, a builder or that default instance.
 */
package unnamed;

public final class ProtoRecord extends cl4 {
    private static final ProtoRecord DEFAULT_INSTANCE;

    static {
        ProtoRecord defaultInstance = new ProtoRecord();
        DEFAULT_INSTANCE = defaultInstance;
        cl4.registerDefault(ProtoRecord.class, defaultInstance);
    }

    private ProtoValue first;
    private ProtoValue second;
    private int bits;
    private int bitField;

    @Override
    public final Object dispatch(int method) {
        // Requests are shifted to start at zero: method 4 gives index 3 and a fresh record. Method
        // 2 and every value outside 1 to 6 reach throw null, which throws NullPointerException.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new ProtoRecord();
            }
            if (index == 4) {
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            }
            if (index != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }

        Object[] objects = new Object[]{
                "", "", "", "", ProtoFieldsHolder.INFO_ENTRY
        };

        return new om4(DEFAULT_INSTANCE, "", objects);
    }
}
