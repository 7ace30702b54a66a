/*
 * Action that asks its provider for a value on each execute and hands it, with the data, to
 * applyValue.
 */
package app.view2;

import com.dorrebex.android.base.interfaces.ValueAction;
import kotlin.jvm.functions.Function0;

public abstract class ProvidedValueAction<P, V> implements ValueAction<P> {
    private Function0<? extends V> valueProvider;

    protected ProvidedValueAction(Function0<? extends V> provider) {
        this.valueProvider = provider;
    }

    protected abstract void applyValue(V value, P data);

    @Override
    public void execute(P data) {
        V value = valueProvider.invoke();
        // A null value skips applyValue, so subclasses never receive null.
        if (value != null) {
            applyValue(value, data);
        }
    }
}
