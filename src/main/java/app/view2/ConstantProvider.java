package app.view2;

import kotlin.jvm.functions.Function0;

/**
 * Implementation of {@link Function0} always returning the value given in the constructor.
 */
public class ConstantProvider<V> implements Function0<V> {
    /**
     * Every call returns this same instance, null included.
     */
    private final V value;

    public ConstantProvider(V value) {
        this.value = value;
    }

    @Override
    public V invoke() {
        return value;
    }
}
