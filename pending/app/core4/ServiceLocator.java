/*
 * Singleton that builds Retrofit, API, data, client, repository and config objects lazily through
 * providers that receive INSTANCE for Koin lookups. loadItems takes its Single from the
 * repository's a() method, and getRetrofit returns the lazily built Retrofit. Each value is
 * created on first access and then reused for the life of the class.
 */
package app.core4;

import kotlin.Lazy;

import app.core4.KoinAware;
import injection.config.KoinLookup;

import io.reactivex.Single;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class ServiceLocator implements KoinAware {

    /**
     * Declared before the lazy fields because static initializers run in textual order. Placed
     * lower, it would still be null when passed to the providers.
     */
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    /**
     * NONE mode means no locking on this shared static value. A concurrent first getRetrofit call
     * from two threads has undefined behaviour.
     */
    private static final Lazy retrofitHolder = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new RetrofitProvider(INSTANCE));

    private static final Lazy apiHolder = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ApiProvider(INSTANCE));

    private static final Lazy dataHolder = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new DataProvider(INSTANCE));

    private static final Lazy clientHolder = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ScopedComponentProvider(INSTANCE));

    private static final Lazy repositoryHolder = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ScopedStatusProvider(INSTANCE));

    // Created but never kept
    static {
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ComponentServiceProvider(INSTANCE));
    }

    private static final Lazy configHolder = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new DataServiceProvider(INSTANCE));

    private ServiceLocator() {}

    public final Single<app.core4.Data> loadItems() {
        // The first call resolves the repository through its provider, and later calls reuse that
        // same instance.
        return ((Repository) repositoryHolder.getValue()).a();
    }

    public final retrofit2.Retrofit getRetrofit() {
        return (retrofit2.Retrofit) retrofitHolder.getValue();
    }

    @Override
    public final ItemStore getKoin() {
        return KoinLookup.lookup(this);
    }
}
