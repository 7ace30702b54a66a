package app.core4;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import kotlin.Unit;
import app.events2.EventBus;

public final class PaymentFlow {

    private final AuthRetryHandler sessionHolder;
    private final RemoteApiClient paymentApi;
	private final CartStore cartStore;

    public PaymentFlow(AuthRetryHandler sessionHolder, RemoteApiClient paymentApi,
					   CartStore cartStore) {
        this.sessionHolder = sessionHolder;
        this.paymentApi = paymentApi;
		this.cartStore = cartStore;
        // This runs only after all three fields are set, since it hands this to sessionHolder as
        // fallbackSupplier.
        initErrorHandler();
    }

	private static final Unit removeItemSync(PaymentFlow flow, String itemId) {
		flow.cartStore.removeItem(itemId);
		return Unit.INSTANCE;
	}

	private final Completable removeItemAsync(final String itemId) {
		// The value returned by the callable is ignored. Only completion or a thrown exception
		// reaches subscribers.
		return Completable.fromCallable(() -> removeItemSync(PaymentFlow.this, itemId));
	}

	private static final CompletableSource mapToCompletableError(Throwable error) {
		Throwable mapped = error;
		// Only an ApiErrorException that has a second error code is replaced by
		// SessionFactory2.buildInfo(). Every other error passes through unchanged.
		if (!(mapped instanceof ApiErrorException) || !((ApiErrorException) mapped).hasSecondErrorCode()) {
			return Completable.error(mapped);
		}
		int code = ApiErrorException.defaultCode;
		mapped = SessionFactory2.buildInfo();
		return Completable.error(mapped);
	}

	private static final CompletableSource processPayment(PaymentFlow flow, OptionalValue<String> cartToken) {
		String token = cartToken.getValue();
		// A null or empty token fails at once with SessionFactory2.buildInfo(), and cancelPayment
		// is never called.
		if (token != null && token.length() != 0) {
			return flow.paymentApi.cancelPayment(new NamedRef(token))
				.flatMapCompletable(response -> requestItemRemoval(flow, response))
				.onErrorResumeNext(error -> mapToCompletableError(error));
		}
		int code = ApiErrorException.defaultCode;
		return Completable.error(SessionFactory2.buildInfo());
	}

	private static final CompletableSource requestItemRemoval(PaymentFlow flow, ResponseHolder response) {
		// The response title is used as the id of the cart item to remove.
		return flow.removeItemAsync(response.getTitle());
	}

	private final Single<OptionalValue<String>> loadCartState() {
		EventBus.post(8371);
		// The token is wrapped because an RxJava 2 Single cannot emit null. A null from loadState
		// therefore reaches processPayment as an empty value, not as an error.
		return Single.fromCallable(() -> readCartState(PaymentFlow.this));
	}

	private static final OptionalValue<String> readCartState(PaymentFlow flow) {
		String token = flow.cartStore.loadState();
		return new OptionalValue<>(token);
	}

	public final void initErrorHandler() {
		sessionHolder.fallbackSupplier = new SessionProviderLambda(this);
	}

	public final Completable executeCheckout() {
		// 8370 and then 8371 are posted as soon as this method is called, even if nothing
		// subscribes. The cart read itself waits for subscription.
		EventBus.post(8370);
		return loadCartState()
			.flatMapCompletable(cartToken -> processPayment(PaymentFlow.this, cartToken));
    }
}
