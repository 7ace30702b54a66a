package app.core4;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.events2.EventBus;

/**
 * Wraps a stream with fallback handling first, then with auth retry.
 */
public final class FallbackTransformer implements SchedulerTransformer {
    private final FallbackResolver resolver;
    private final AuthRetryHandler policy;

    public FallbackTransformer(FallbackResolver resolver, AuthRetryHandler policy) {
        this.resolver = resolver;
        this.policy = policy;
    }

    private static final Completable transformCompletable$lambda$0(FallbackTransformer fallbackTransformer, Completable completable) {
        return fallbackTransformer.policy.retryOnAuthError(completable);
    }

    private static final Single transformSingle$lambda$1(FallbackTransformer fallbackTransformer, Single single) {
        return fallbackTransformer.policy.retrySingleOnAuthError(single);
    }

    @Override
    public final Completable transformCompletable(Completable upstream) {
        EventBus.post(8380);
        // The fallback runs on the inner stream, so any error it passes on reaches the auth retry
        // policy.
        return this.resolver.fallbackCompletable(upstream).to(completable -> transformCompletable$lambda$0(this, completable));
    }

    @Override
    public final <T> Single<T> transformSingle(Single<T> upstream) {
        // Uses a separate event code from the Completable path.
        EventBus.post(8379);
        Single<T> singleKey = this.resolver.fallbackSingle(upstream);
        return singleKey.to(single -> transformSingle$lambda$1(this, single));
    }
}
