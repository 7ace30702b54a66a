package app.core4;

import O20.i_2;

import kotlin.c_2;

/**
 * Builds Data from three values held in holders created in the constructor.
 */
public final class SessionLoader implements Resolver {
    private final Labeled2 client;
    private final NameSource storage;
    private final DurationProvider clock;
    private final i_2 expiresAtLazy;
    private final i_2 userIdLazy;
    private final i_2 tokenLazy;

    /**
     * Static accessors expose private fields to code that holds a loader.
     */
    public static final NameSource getStorage(SessionLoader loader) {
        return loader.storage;
    }

    @Override
    public final Data resolve() {
        // The values are read as userId, token, then expiresAt. This read order, not the order the
        // holders were created, decides which is asked for first.
        String userId = (String) this.userIdLazy.getValue();
        String token = (String) this.tokenLazy.getValue();
        Long expiresAt = (Long) this.expiresAtLazy.getValue();
        return new Data(userId, token, expiresAt);
    }

    public SessionLoader(Labeled2 client, NameSource storage, DurationProvider clock) {
        this.client = client;
        this.storage = storage;
        this.clock = clock;
        this.expiresAtLazy = c_2.a(new ManagerIdLambda(this));
        this.userIdLazy = c_2.a(new ManagerCallLambda(this));
        this.tokenLazy = c_2.a(new ManagerTokenLambda(this));
    }

    public static final Labeled2 getApiClient(SessionLoader loader) {
        return loader.client;
    }

    public static final DurationProvider getTimeSource(SessionLoader loader) {
        return loader.clock;
    }
}
