/*
 * Encoder whose behaviour is fixed by variant. Variant 1 writes a Map.Entry as a key field, then a
 * value field, into the ObjectEncoderContext. Variant 0 and every other value throw
 * EncodingException naming the object's class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Encoder {
    public final int variant;

    public MapEntryEncoder(int variant) {
        this.variant = variant;
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        switch (this.variant) {
            case 0: {
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                // getCanonicalName returns null for anonymous and local classes, so the message
                // can end in "null".
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            }
            case 1: {
                // A variant-1 object that is not a Map.Entry fails here with ClassCastException.
                Map.Entry entry = (Map.Entry) object;
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                encoderContext.add(FieldDescriptors.KEY_DESCRIPTOR, entry.getKey());
                encoderContext.add(FieldDescriptors.VALUE_DESCRIPTOR, entry.getValue());
                return;
            }
            default: {
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            }
        }
    }
}
