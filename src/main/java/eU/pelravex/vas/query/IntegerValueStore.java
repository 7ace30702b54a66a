/*
 * Specialises RequestExecutorBase to Integer keys and values, compared with default equality. Keys
 * are turned into decimal strings, and currentKey never varies.
 */
package eu.pelravex.vas.query;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.WindowActionCreator;
import app.comparators.Equalities;
import app.android.resource.MessageIds;
import app.view2.StringResources;

public class IntegerValueStore<Result, E> extends RequestExecutorBase<Integer, Integer, Result, E> {
    public IntegerValueStore(StateRegistry stateRegistry, String name, WindowActionCreator<? super String, Result, E> querySupplier, StringResources resources) {
        super(stateRegistry, name, querySupplier, resources, Equalities.defaultEquality());
    }

    @Override
    protected int getParamIndex() {
        // The index is the MessageIds.PARAM_INDEX constant, the same for every instance.
        return MessageIds.PARAM_INDEX;
    }

    @Override
    protected String keyOf(Integer key) {
        // String.valueOf gives decimal text, so for example 42 becomes "42" and -7 becomes "-7".
        return String.valueOf(key);
    }

    @Override
    protected Integer currentKey() {
        // Every call returns the same key 0, which keyOf renders as "0".
        return 0;
    }
}
