package app.core4;

import O20.i_2;

import kotlin.c_2;

public final class LazyTokenStore implements Labeled2 {
    private final Labeled labeled;
    private final PrefsStore prefsStore;
    private final i_2 cachedToken;

    public LazyTokenStore(Labeled labeled, PrefsStore prefsStore) {
        this.labeled = labeled;
        this.prefsStore = prefsStore;
        this.cachedToken = c_2.a(new ProviderLambda(this));
    }

    /**
     * Prefers the token already in prefsStore. Only when that is null does it take the label and
     * write it back, so later calls reuse it.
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
