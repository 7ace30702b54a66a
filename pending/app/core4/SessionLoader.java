/*
 * Resolves session Data from three Kotlin lazies, each built from a lambda given this loader. Each
 * value is therefore computed on the first resolve and reused afterwards. Static getters expose
 * the private client, storage and clock fields.
 */
package app.core4;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class SessionLoader implements Resolver {
    private final Labeled2 client;
    private final NameSource storage;
    private final DurationProvider clock;
    private final Lazy expiresAtLazy;
    private final Lazy userIdLazy;
    private final Lazy tokenLazy;

    public static final NameSource getStorage(SessionLoader loader) {
        return loader.storage;
    }

    @Override
    public final Data resolve() {
        String userId = (String) this.userIdLazy.getValue();
        String token = (String) this.tokenLazy.getValue();
        // Each cast fails with ClassCastException if its lambda yields another type.
        Long expiresAt = (Long) this.expiresAtLazy.getValue();
        return new Data(userId, token, expiresAt);
    }

    public SessionLoader(Labeled2 client, NameSource storage, DurationProvider clock) {
        this.client = client;
        this.storage = storage;
        this.clock = clock;
        // The lazies capture this before construction ends but run only on the first resolve, so
        // any field they read is set by then.
        this.expiresAtLazy = LazyKt.lazy(new ManagerIdLambda(this));
        this.userIdLazy = LazyKt.lazy(new ManagerCallLambda(this));
        this.tokenLazy = LazyKt.lazy(new ManagerTokenLambda(this));
    }

    public static final Labeled2 getApiClient(SessionLoader loader) {
        return loader.client;
    }

    public static final DurationProvider getTimeSource(SessionLoader loader) {
        return loader.clock;
    }
}
