/*
 * Pairs a DependencyHolder with a Kotlin Lazy value built from this holder. The value is computed
 * on first access, not at construction.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.L8_2;

public final class LazyHolder {

    public final DependencyHolder source;
    public final kotlin.Lazy lazyValue;

    public LazyHolder(DependencyHolder source) {
        this.source = source;
        this.lazyValue = kotlin.LazyKt.lazy(new L8_2(this));
    }
}
