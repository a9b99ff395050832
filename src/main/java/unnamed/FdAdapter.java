/*
 * FunctionAdapter subclass that just hands a TwoArgFunction to its superclass constructor.
 */
package unnamed;

public final class FdAdapter extends FunctionAdapter {
    public FdAdapter(TwoArgFunction function) {
        super(function);
    }
}
