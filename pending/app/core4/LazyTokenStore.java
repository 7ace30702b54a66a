/*
 * Supplies a label that is resolved once per instance through a Kotlin lazy and then cached.
 */
package app.core4;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class LazyTokenStore implements Labeled2 {
    private final Labeled labeled;
    private final PrefsStore prefsStore;
    private final Lazy cachedToken;

    public LazyTokenStore(Labeled labeled, PrefsStore prefsStore) {
        this.labeled = labeled;
        this.prefsStore = prefsStore;
        this.cachedToken = LazyKt.lazy(new ProviderLambda(this));
    }

    /**
     * Prefers the token saved in prefsStore; on a miss it takes the label from labeled and saves
     * it, so later lookups reuse it.
     */
    public static final String resolveCached(LazyTokenStore store) {
        String token = store.prefsStore.getToken();
        if (token == null) {
            token = store.labeled.getLabel();
            store.prefsStore.setToken(token);
        }
        return token;
    }

    @Override
    public final String getLabel() {
        return (String) cachedToken.getValue();
    }
}
