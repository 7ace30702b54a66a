/*
 * Adapts a Function0 to ValueGetter; the private constructor leaves of as the only way to build
 * one.
 */
package app.view2;

import com.dorrebex.android.base.interfaces.ValueGetter;
import kotlin.jvm.functions.Function0;

public class ValueSupplier<V> implements ValueGetter<V> {
    private final Function0<? extends V> supplier;

    private ValueSupplier(Function0<? extends V> supplier) {
        this.supplier = supplier;
    }

    public static <V> ValueGetter<V> of(Function0<? extends V> supplier) {
        return new ValueSupplier<>(supplier);
    }

    @Override
    public V getValue() {
        // The function is invoked anew on every getValue call; nothing is cached.
        return supplier.invoke();
    }
}
