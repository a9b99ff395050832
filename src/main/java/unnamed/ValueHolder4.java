/*
 * LiveData subclass offering both the empty and the initial-value constructors, with no added
 * behaviour.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class ValueHolder4 extends LiveData {
    public ValueHolder4() {
        super();
    }

    public ValueHolder4(Object initialValue) {
        super(initialValue);
    }
}
