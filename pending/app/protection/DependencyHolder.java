/*
 * Keeps an InstalledAppsLister and a Kotlin lazy value whose initializer is a ProviderFactory
 * given this holder. The dbHelper object is therefore made on first access to the lazy value, not
 * in the constructor.
 */
package app.protection;

import kotlin.Lazy;
import com.braladex.android.antimalware.callbacks.ProviderFactory;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class DependencyHolder {
    @NotNull
    public final InstalledAppsLister config;
    @NotNull
    public final Lazy dbHelper$delegate;

    public DependencyHolder(@NotNull final InstalledAppsLister config) {
        super();

        this.config = config;
        this.dbHelper$delegate = LazyKt.lazy(new ProviderFactory(this));
    }

}
