/*
 * Abstract base for lambdas that take two arguments. It fixes the reported arity at 2, and its
 * toString uses the inherited form when a completion is attached and a rendered lambda string
 * otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class Arity2Function extends LambdaBase implements ArityAware {
    public final int arity = 2;

    public Arity2Function(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // A non-null completion means the inherited string is used; only a lambda with no
        // completion gets the rendered form from LambdaStrings.
        if (completion != null) {
            return super.toString();
        }
        Reflection.factory.getClass();
        return LambdaStrings.renderLambdaString(this);
    }
}
