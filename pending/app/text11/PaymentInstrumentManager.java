/*
 * Implements PaymentInstrumentService by chaining RxJava calls over five lazily created
 * collaborators. Every public method posts a numeric code to EventBus, and methods with arguments
 * reject null or empty ones with a StringTable message. Each then builds a chain that starts with
 * validatePin(null), does the card work (loading entries and finding one by id, or calling a card
 * gateway), and passes the whole chain to PinValidator.withAuthentication or validatePinSingle.
 * The blocking and toggling paths end with syncAll on the sync manager; removal does not.
 */
package app.text11;

import kotlin.Lazy;
import app.common.kotlin.PairFactory;
import app.events2.EventBus;
import app.ews.EwsMobileKeys;
import hce.PaymentInstrumentService;
import app.security.keys.EncryptedRegistration;
import app.strings3.StringTable;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument;

/**
 * PaymentInstrumentService on top of the card gateways.
 * Every operation first waits for the pin validator, then runs the card call
 * and passes the result through the validator again.
 */
public final class PaymentInstrumentManager extends BaseComponent implements PaymentInstrumentService {

    /**
     * Created on first getValue() and cast to CardGateway; only startEnrollment and
     * beginDeviceActivation use it.
     */
    private final Lazy cardGateway;
    private final Lazy instrumentGateway;
    private final Lazy walletGateway;
    /**
     * Every use casts this value to PinValidator; it supplies the leading validatePin step and the
     * final wrapping step of every chain.
     */
    private final Lazy transactionManager;
    private final Lazy stateSyncer;

    public PaymentInstrumentManager() {
        // LazyThreadSafetyMode.NONE adds no locking, so a first getValue() from two threads at
        // once may create a collaborator twice; each provider is invoked on first access, not
        // here.
        cardGateway = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CardGatewayProvider(this));
        instrumentGateway = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstrumentGatewayProvider(this));
        walletGateway = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProfileServiceProvider(this));
        transactionManager = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceProvider(this));
        stateSyncer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CardSyncManagerProvider(this));
    }

    @Override
    public Completable blockPos(String cardId) {
        // The event is posted before the argument check, as in every method here, so it is sent
        // even when the call is rejected.
        EventBus.post(2101);
        if (cardId == null || cardId.length() == 0) {
            return failCompletable(this, StringTable.INSTANCE.getPanelText());
        }
        // loadCardEntries() and syncAll() are called while the chain is assembled, which creates
        // those Lazy collaborators right away; their Single and Completable are subscribed only
        // after validatePin completes, and an error in any step skips the steps after it.
        return ((PinValidator) transactionManager.getValue()).validatePin(null)
                .andThen(loadCardEntries())
                .map(cards -> {
                    // The id taken from the loaded entry, not the cardId argument, reaches
                    // syncCardStatus as the token; an exception thrown here ends the chain with
                    // onError.
                    CardEntry entry = findCard(cardId, cards);
                    return PairFactory.create(cards, entry.getId());
                })
                .flatMapCompletable(pair -> {
                    // If a pair value does not have the cast type, the ClassCastException ends the
                    // chain with onError.
                    List cards = (List) pair.a();
                    String token = (String) pair.b();
                    return ((InstrumentGateway) instrumentGateway.getValue()).syncCardStatus(token, cards);
                })
                .andThen(((CardSyncManager) stateSyncer.getValue()).syncAll())
                .to(completable -> PinValidator.withAuthentication((PinValidator) transactionManager.getValue(), completable));
    }

    @Override
    public Completable removeInstrument(String cardId) {
        EventBus.post(2111);
        if (cardId == null || cardId.length() == 0) {
            return failCompletable(this, StringTable.INSTANCE.getPanelText());
        }
        // Same lookup as blockPos, but the whole entry goes to deleteCard on the WalletGateway,
        // and no syncAll step follows.
        return ((PinValidator) transactionManager.getValue()).validatePin(null)
                .andThen(loadCardEntries())
                .map(cards -> {
                    CardEntry entry = findCard(cardId, cards);
                    return entry;
                })
                .flatMapCompletable(entry -> ((WalletGateway) walletGateway.getValue()).deleteCard(entry))
                .to(completable -> PinValidator.withAuthentication((PinValidator) transactionManager.getValue(), completable));
    }

    @Override
    public Single<EncryptedRegistration> startEnrollment(String cardNumber, String expiryDate, String pinCode, char[] cvv) {
        EventBus.post(2096);
        // Checks run in this order and the first failure wins; for example, an empty cardNumber
        // with a null expiryDate yields only the getNameText failure.
        if (cardNumber == null || cardNumber.length() == 0) {
            return failSingle(this, StringTable.INSTANCE.getNameText());
        }
        if (expiryDate == null || expiryDate.length() == 0) {
            return failSingle(this, StringTable.INSTANCE.getLinkText());
        }
        if (pinCode == null || pinCode.length() == 0) {
            return failSingle(this, StringTable.INSTANCE.getAboutText());
        }
        // a missing cvv is allowed, only an empty one is rejected
        if (cvv != null && cvv.length == 0) {
            return failSingle(this, StringTable.INSTANCE.getHintText());
        }
        // fetchCardDetails is invoked now with the raw arguments, including a possibly null cvv;
        // only subscription to its Single waits for validatePin.
        return ((PinValidator) transactionManager.getValue()).validatePin(null)
                .andThen(((CardGateway) cardGateway.getValue()).fetchCardDetails(cardNumber, expiryDate, pinCode, cvv))
                .to(single -> ((PinValidator) transactionManager.getValue()).validatePinSingle(single, null));
    }

    @Override
    public Completable toggleInstrument(String cardId) {
        EventBus.post(2100);
        if (cardId == null || cardId.length() == 0) {
            return failCompletable(this, StringTable.INSTANCE.getPanelText());
        }
        // Mirrors blockPos, except the found entry goes to suspendCard and no card list is carried
        // forward.
        return ((PinValidator) transactionManager.getValue()).validatePin(null)
                .andThen(loadCardEntries())
                .map(cards -> {
                    CardEntry entry = findCard(cardId, cards);
                    return entry;
                })
                .flatMapCompletable(entry -> ((InstrumentGateway) instrumentGateway.getValue()).suspendCard(entry))
                .andThen(((CardSyncManager) stateSyncer.getValue()).syncAll())
                .to(completable -> PinValidator.withAuthentication((PinValidator) transactionManager.getValue(), completable));
    }

    @Override
    public Completable beginDeviceActivation(
            String encryptedCiphertext,
            EwsMobileKeys paymentInstrument,
            String iv
    ) {
        EventBus.post(2097);
        // The two top-level strings are checked first, each with its own message; every failure
        // inside paymentInstrument, including null, shares getVersionText.
        if (encryptedCiphertext == null || encryptedCiphertext.length() == 0) {
            return failCompletable(this, StringTable.INSTANCE.getCopyrightText());
        }
        if (iv == null || iv.length() == 0) {
            return failCompletable(this, StringTable.INSTANCE.getLegalText());
        }
        if (paymentInstrument == null) {
            return failCompletable(this, StringTable.INSTANCE.getVersionText());
        }
        String encryptedData = paymentInstrument.getCiphertext();
        if (encryptedData == null || encryptedData.length() == 0) {
            return failCompletable(this, StringTable.INSTANCE.getVersionText());
        }
        String iv2 = paymentInstrument.getIv();
        if (iv2 == null || iv2.length() == 0) {
            return failCompletable(this, StringTable.INSTANCE.getVersionText());
        }
        String ciphertext2 = paymentInstrument.getMessage();
        if (ciphertext2 == null || ciphertext2.length() == 0) {
            return failCompletable(this, StringTable.INSTANCE.getVersionText());
        }
        return ((PinValidator) transactionManager.getValue()).validatePin(null)
                .andThen(Single.fromCallable(() -> {
                    String message = paymentInstrument.getMessage();
                    String iv1 = paymentInstrument.getIv();
                    String ciphertext = paymentInstrument.getCiphertext();
                    // HexKeySet receives message, ciphertext and iv in that order, which differs
                    // from the order the getters are called.
                    return new HexKeySet(message, ciphertext, iv1);
                }))
                .flatMapCompletable(data -> ((CardGateway) cardGateway.getValue()).startEnrollment(encryptedCiphertext, data, iv))
                .to(completable -> PinValidator.withAuthentication((PinValidator) transactionManager.getValue(), completable));
    }

    @Override
    public Single<List<PaymentInstrument>> loadInstruments() {
        EventBus.post(2098);
        // The only method without argument checks; loadCards(false) is called at assembly and its
        // Single runs after validatePin.
        return ((PinValidator) transactionManager.getValue()).validatePin(null)
                .andThen(loadCards(false))
                .to(single -> ((PinValidator) transactionManager.getValue()).validatePinSingle(single, null));
    }
}
