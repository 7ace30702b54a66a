/*
 * A shared action that ignores every call, with or without a value.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

public class NoOpExecutor implements VoidAction, ValueAction<Object> {
    public static final NoOpExecutor INSTANCE = new NoOpExecutor();

    public static NoOpExecutor getInstance() {
        return INSTANCE;
    }

    public static <P> ValueAction<P> typedInstance() {
        // The cast holds for any P because execute takes Object and ignores it.
        return (ValueAction<P>) INSTANCE;
    }

    @Override
    public void execute(final Object ignore) {
        //Nothing
    }

    @Override
    public void execute() {
        //Nothing
    }
}
