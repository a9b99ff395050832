package unnamed;

public class ValueHolder4 extends ObservableLiveData {
    public ValueHolder4() {
        super();
    }

    /**
     * Seeds the observable with an initial value.
     */
    public ValueHolder4(Object initialValue) {
        super(initialValue);
    }
}
