/*
 * Wraps card operations on a CardRepository and a TaskQueue as RxJava Completable and Single
 * values. Most operations put their work inside Completable.create or Single.create lambdas that
 * call private static run helpers with the captured service, so nothing runs until a subscriber
 * arrives, and each new subscription repeats the work. deleteCard and removeCard instead call the
 * repository as soon as they are invoked. Every card operation first posts a numeric tag to
 * Tracer, and card lookup misses and exceptions caught by the run helpers reach subscribers as
 * error signals.
 */
package app.text8;

import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;

import events.Tracer;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import kotlin.Unit;

import java.util.List;

public final class PaymentCardService{
    private final SettingsStore profileSource;
    private final CardRepository cardRepository;
    private final WalletDataEncryptor tokenGateway;
    private final TaskQueue dispatcher;

    /**
     * Passes the SettingsStore value straight through, with no caching, so each call reads the
     * store again.
     */
    public final String profileId() {
        return profileSource.getOptionalName();
    }

    public final String cardId() {
        return profileSource.getOptionalString();
    }

    /**
     * Tracer.post runs when this method is called, not when the Completable is subscribed. The
     * lookup and the rollover run once per subscription.
     */
    public final Completable createRollover(String tokenId) {
        Tracer.post(4817);
        PaymentCardService service = this;
        return Completable.create(emitter -> runCreateRollover(service, tokenId, emitter));
    }

    /**
     * Looks up the card by token and rolls it over, then completes. The declared checked exception
     * is not caught here, so RxJava's create operator turns it into an onError on the emitter.
     */
    private static final void runCreateRollover(PaymentCardService service, String tokenId, CompletableEmitter emitter) throws RolloverInProgressException {
        PayloadHolder cardState = service.cardRepository.findByTokenId(tokenId);
        Unit result;
        if (cardState == null) {
            result = null;
        } else {
            // Rollover runs before onComplete, so a subscriber sees completion only after the
            // repository call has returned without throwing.
            service.cardRepository.rollover(cardState);
            emitter.onComplete();
            result = Unit.INSTANCE;
        }
        // result stays null only when no card was found for the token
        if (result == null) {
            // The message text is unescaped first and then XOR-decoded. Swapping the two calls
            // would feed escaped text to the XOR step and produce different characters.
            emitter.onError(new NullPointerException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new RolloverErrorText().toString()))));
        }
    }

    public final Completable deleteCard(String tokenId) {
        Tracer.post(4818);
        // Unlike the Completable.create operations, this lookup happens immediately when
        // deleteCard is called, so the card is resolved even if the result is never subscribed.
        PayloadHolder cardState = this.cardRepository.findByTokenId(tokenId);
        if (cardState == null) {
            // A missing card is reported as an error Completable instead of a thrown exception, so
            // callers always get a Completable back.
            return Completable.error(new IllegalStateException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new TextResource1().toString()))));
        }
        return this.cardRepository.deleteCard(cardState);
    }

    public final Single<List<PayloadHolder>> listCards() {
        Tracer.post(4795);
        PaymentCardService service = this;
        return Single.create(emitter -> runListCards(service, emitter));
    }

    private static final void runListCards(PaymentCardService service, SingleEmitter<List<PayloadHolder>> emitter) {
        try {
            // The repository is read again on every subscription. Any exception from getCards
            // becomes onError instead of escaping the subscribe call.
            emitter.onSuccess(service.cardRepository.getCards());
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    public final Completable removeCard(PayloadHolder cardState) {
        Tracer.post(4797);
        // Delegates directly, so the timing and error behaviour are whatever
        // CardRepository.removeCard's Completable does.
        return cardRepository.removeCard(cardState);
    }

    public final Completable suspendCard(PayloadHolder card) {
        Tracer.post(4796);
        PaymentCardService service = this;
        return Completable.create(emitter -> runSuspendCard(service, card, emitter));
    }

    public final Completable activateCard(PayloadHolder cardState) {
        Tracer.post(4816);
        PaymentCardService service = this;
        return Completable.create(emitter -> runActivateCard(service, cardState, emitter));
    }

    /**
     * Completion does not mean the update has run. It arrives later, when the queued task reports
     * through CompletableCallback3.
     */
    public final Completable updateCard(String tokenId) {
        Tracer.post(4806);
        PaymentCardService service = this;
        return Completable.create(emitter -> runUpdateCard(service, tokenId, emitter));
    }

    public PaymentCardService(SettingsStore profileSource,
                              CardRepository cardRepository,
                              WalletDataEncryptor tokenGateway,
                              TaskQueue dispatcher) {
        this.profileSource = profileSource;
        this.cardRepository = cardRepository;
        this.tokenGateway = tokenGateway;
        this.dispatcher = dispatcher;
    }

    private static final void runActivateCard(PaymentCardService service, PayloadHolder cardState, CompletableEmitter emitter) {
        try {
            // A null payload or a failing activate call raises an exception, which the catch below
            // sends to onError.
            cardState.getPayload().activate();
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private static final void runUpdateCard(PaymentCardService service, String tokenId, CompletableEmitter emitter) {
        try {
            // The catch only covers failures while building or enqueuing the task. Later outcomes
            // come through CompletableCallback3, which completes on a null error and errors
            // otherwise.
            service.dispatcher.enqueue(new PriorityTask(tokenId, new CompletableCallback3(emitter)));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private static final void runSuspendCard(PaymentCardService service, PayloadHolder cardState, CompletableEmitter emitter) {
        try {
            // onComplete is reached only when suspendCard returns normally. A throw skips it and
            // takes the onError path.
            service.cardRepository.suspendCard(cardState);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

}
