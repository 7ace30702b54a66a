/*
 * Reacts to wallet card callbacks such as replenishment, status changes, deletion results and
 * errors by finding the matching payment instrument, running a small action object for it, and
 * posting an outcome result to an event listener. Every collaborator sits in a lazy field built
 * with LazyThreadSafetyMode.NONE, so each is created on its first getValue without any locking. A
 * failing action is caught and passed to reportError with a context string decoded through
 * StringDecoder, so the callback still goes on to post its outcome. Each boolean callback here
 * returns true.
 */
package app.text11;

import payment.card.CardInfo;
import app.events2.EventBus;
import payment.instrument.InstrumentCredentialsInfo;
import payment.instrument.InstrumentErrorInfo;
import payment.instrument.InstrumentFailure;
import payment.instrument.InstrumentHolder;
import payment.instrument.InstrumentStatusInfo;
import kotlin.LazyThreadSafetyMode;
import listener.PaymentExtras;
import listener.PaymentListener;
import payment3.PaymentInstrumentHolder;
import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument;
import pl.tallatia.module.ucp.api.facade.models.PaymentInstrumentStatus;
import di.provider.Provider;
import di.provider.ProviderKt;
import mcbp.wallet.WalletCardEventListener;

public final class CardWalletListener implements WalletCardEventListener, ResultDispatcher, SecureMarker, Provider {

    /**
     * Each lazy is cast where it is read: tokenService gives a CardStateManager, configProvider a
     * WalletTokenBundle, eventBus an EventListener, executor a SchedulerProvider, deviceSync a
     * CardSyncManager2 and cardService a ClientApi.
     */
    private final kotlin.Lazy tokenService;
    private final kotlin.Lazy configProvider;
    private final kotlin.Lazy instrumentMapper;
    private final kotlin.Lazy cardFactory;
    private final kotlin.Lazy cardService;
    private final kotlin.Lazy executor;
    private final kotlin.Lazy cvmService;
    private final kotlin.Lazy limitService;
    private final kotlin.Lazy deviceSync;
    private final kotlin.Lazy eventBus;
    /**
     * Returned by resolveFallbackProvider only when the token bundle has no token info.
     */
    private final PaymentListener fallbackProvider;

    public CardWalletListener(PaymentListener fallbackPaymentProvider, PaymentExtras extras) {
        this.fallbackProvider = fallbackPaymentProvider;
        // NONE drops the locking of the default lazy mode, so the behavior of these fields is
        // undefined if several threads read them for the first time at once.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Creating a lazy runs no initializer, so the order of these assignments does not matter;
        // each initializer gets this and runs on the first getValue of its field, which may happen
        // inside any callback.
        this.instrumentMapper = kotlin.LazyKt.lazy(mode, new InstrumentMapperInitializer(this));
        this.tokenService = kotlin.LazyKt.lazy(mode, new CardStateManagerInitializer(this));
        this.cardFactory = kotlin.LazyKt.lazy(mode, new CardFactoryInitializer(this));
        this.configProvider = kotlin.LazyKt.lazy(mode, new TokenBundleInitializer(this));
        this.cvmService = kotlin.LazyKt.lazy(mode, new TokenServiceProvider(this));
        this.limitService = kotlin.LazyKt.lazy(mode, new CardRepositoryProvider(this));
        this.eventBus = kotlin.LazyKt.lazy(mode, new SettingsStoreProvider(this));
        this.executor = kotlin.LazyKt.lazy(mode, new SchedulerProviderInitializer(this));
        this.deviceSync = kotlin.LazyKt.lazy(mode, new CardSyncInitializer(this));
        this.cardService = kotlin.LazyKt.lazy(mode, new ClientApiInitializer(this));
    }

    /**
     * Prefers the token info held by the WalletTokenBundle and falls back to the provider given to
     * the constructor; for example, when getTokenInfo returns null the constructor's
     * fallbackPaymentProvider is returned. The first call also builds the bundle lazy.
     */
    public static final PaymentListener resolveFallbackProvider(CardWalletListener instance) {
        PaymentListener tokenInfo = ((WalletTokenBundle) instance.configProvider.getValue()).getTokenInfo();
        if (tokenInfo != null) {
            return tokenInfo;
        }
        return instance.fallbackProvider;
    }

    /**
     * Builds an ErrorReport from the thirteenth registry message, the decoded context, the
     * exception's message and the exception itself, and posts it to the EventListener; a null
     * exception message is passed on unchanged. The registry string is computed once and then
     * reused.
     */
    private final void reportError(String contextDesc, Exception e) {
        EventListener bus = (EventListener) eventBus.getValue();
        String registryEntry = (String) MessageRegistry.getMessageThirteen().getValue();
        ErrorReport error = new ErrorReport(registryEntry, contextDesc, false, e.getMessage(), e, null, 96);
        bus.onEvent(error);
    }

    /**
     * Forces the bundle lazy to initialize, with getClass acting as a null check on the result,
     * then returns null in every case.
     */
    public static final PaymentExtras resolveNullProvider(CardWalletListener instance) {
        ((WalletTokenBundle) instance.configProvider.getValue()).getClass();
        return null;
    }

    /**
     * Card additions lead to no work and no outcome event.
     */
    @Override
    public final void onCardAdded(CardInfo cardInfo) {
    }

    @Override
    public final boolean isCardDeletable(CardInfo cardInfo) {
        EventBus.post(2155);
        // The card status is refreshed by token reference before the instrument lookup, and this
        // happens even when no instrument matches.
        CardStateManager cardStateManager = (CardStateManager) this.tokenService.getValue();
        String tokenUniqueReference = cardInfo.getTokenUniqueReference();
        cardStateManager.refreshCardStatus(tokenUniqueReference);
        PaymentInstrument findPaymentInstrument = ((PaymentInstrumentMapper) this.instrumentMapper.getValue()).findPaymentInstrument(cardInfo);
        // With no matching instrument the refresh call, the action and the forced sync are all
        // skipped, but the outcome is still posted and true returned.
        if (findPaymentInstrument != null) {
            // Any exception from the ClientApi refresh that follows is dropped without a report,
            // so a failed refresh never blocks the action or the sync.
            PaymentInstrumentHolder paymentInstrumentHolder = new PaymentInstrumentHolder(findPaymentInstrument);
            try {
                ((ClientApi) this.cardService.getValue()).refresh();
            } catch (Exception unused) {
            }
            try {
                // InitTask.invoke runs on the calling thread; an exception from it, or from
                // building the scheduler lazy, is routed to reportError and the method carries on
                // to the sync.
                SchedulerProvider provider2 = (SchedulerProvider) this.executor.getValue();
                new InitTask(this, paymentInstrumentHolder).invoke();
            } catch (Exception e) {
                // The context text is decoded only on this failure path: Unicode escapes are
                // resolved first, and xorDecode then receives the unescaped text, not the raw one.
                String unescaped = StringDecoder.unescapeUnicode(new EncodedText().toString());
                String contextDesc = StringDecoder.xorDecode(unescaped);
                reportError(contextDesc, e);
            }
            // Runs after the action whether or not the action failed; this path asks for a forced
            // sync, while onCardReplenished uses startSync.
            CardSyncManager2 syncManager = (CardSyncManager2) this.deviceSync.getValue();
            syncManager.startForcedSync(findPaymentInstrument.b());
        }
        EventListener notifier = (EventListener) this.eventBus.getValue();
        int i = MessageRegistry.defaultCode;
        // Posted on every path, with true and a null token, exception and code, regardless of the
        // lookup or the action.
        notifier.onEvent(OutcomeResultFactory.errorResult(true, null, null, null));
        return true;
    }

    @Override
    public final void onCardStatusChanged(String tokenUniqueReference, CardState cardState) {
        EventBus.post(2134);
        ((PaymentInstrumentMapper) this.instrumentMapper.getValue()).getClass();
        PaymentInstrumentStatus status = PaymentInstrumentMapper.toInstrumentStatus(cardState);
        InstrumentStatusInfo instrumentStatusInfo = new InstrumentStatusInfo(tokenUniqueReference, status);
        // The action gets the token reference and the converted status; a failure only sends a
        // report, and no outcome result is posted on either path.
        try {
            SchedulerProvider executor = (SchedulerProvider) this.executor.getValue();
            new StatusChangeAction(this, instrumentStatusInfo).invoke();
        } catch (Exception e) {
            String unescaped = StringDecoder.unescapeUnicode(new StatusContextText().toString());
            String contextDesc = StringDecoder.xorDecode(unescaped);
            reportError(contextDesc, e);
        }
    }

    @Override
    public final boolean onDeleteCardFailed(String tokenUniqueReference, String tokenRef, Exception exception, int errorCode) {
        EventListener eventDispatcher = (EventListener) this.eventBus.getValue();
        int i = MessageRegistry.defaultCode;
        // Posts failureResult with false, tokenRef, the exception and the boxed errorCode, without
        // any instrument lookup.
        eventDispatcher.onEvent(OutcomeResultFactory.failureResult(false, tokenRef, exception, Integer.valueOf(errorCode)));
        return true;
    }

    @Override
    public final void onCardDeleted(CardInfo cardInfo) {
    }

    @Override
    public final void onError(String tokenUniqueReference, Exception exception, int errorCode) {
        EventBus.post(2127);
        // Order is action, then decline outcome, then retry; a failed action still leads to both
        // later steps since its exception is caught.
        InstrumentErrorInfo instrumentErrorInfo = new InstrumentErrorInfo(tokenUniqueReference, exception);
        try {
            SchedulerProvider executor = (SchedulerProvider) this.executor.getValue();
            new ErrorRecordAction(this, instrumentErrorInfo).invoke();
        } catch (Exception e) {
            String unescaped = StringDecoder.unescapeUnicode(new ByteTableString().toString());
            String contextDesc = StringDecoder.xorDecode(unescaped);
            reportError(contextDesc, e);
        }
        EventListener eventDispatcher = (EventListener) this.eventBus.getValue();
        int i = MessageRegistry.defaultCode;
        // The outcome carries false, the token reference, the exception and the boxed code.
        eventDispatcher.onEvent(OutcomeResultFactory.declineResult(false, tokenUniqueReference, exception, Integer.valueOf(errorCode)));
        CardSyncManager2 cardSyncManager2 = (CardSyncManager2) this.deviceSync.getValue();
        // retryInactiveCard is keyed by the same token reference the error arrived with.
        cardSyncManager2.retryInactiveCard(tokenUniqueReference);
    }

    @Override
    public final boolean handleCardError(CardInfo cardInfo, String tokenRef, Exception exception, int errorCode) {
        EventBus.post(2129);
        PaymentInstrument findPaymentInstrument = ((PaymentInstrumentMapper) this.instrumentMapper.getValue()).findPaymentInstrument(cardInfo);
        // Without a matching instrument no action runs, but the warning outcome with tokenRef, the
        // exception and the code is still posted.
        if (findPaymentInstrument != null) {
            InstrumentFailure instrumentFailure = new InstrumentFailure(findPaymentInstrument, tokenRef, exception);
            try {
                SchedulerProvider executor = (SchedulerProvider) this.executor.getValue();
                new CardCommandAction(this, instrumentFailure).invoke();
            } catch (Exception e) {
                String rawStr = new FailureContextText().toString();
                String decryptedContext = StringDecoder.xorDecode(StringDecoder.unescapeUnicode(rawStr));
                reportError(decryptedContext, e);
            }
        }
        EventListener notificationService = (EventListener) this.eventBus.getValue();
        int i = MessageRegistry.defaultCode;
        notificationService.onEvent(OutcomeResultFactory.warningResult(false, tokenRef, exception, Integer.valueOf(errorCode)));
        return true;
    }

    @Override
    public final CardSession getKoin() {
        // Delegates to ProviderKt.createComponent with this instance as the provider.
        return ProviderKt.createComponent(this);
    }

    @Override
    public final boolean isCardReplaceable(CardInfo cardInfo) {
        EventBus.post(2131);
        // Always true; the card info is not consulted.
        return true;
    }

    @Override
    public final boolean hasTransactionCredentials(CardInfo cardInfo, int requestId) {
        EventBus.post(2128);
        PaymentInstrument findPaymentInstrument = ((PaymentInstrumentMapper) this.instrumentMapper.getValue()).findPaymentInstrument(cardInfo);
        if (findPaymentInstrument != null) {
            // The requestId is carried into the action unchanged alongside the instrument.
            InstrumentCredentialsInfo instrumentCredentialsInfo = new InstrumentCredentialsInfo(findPaymentInstrument, requestId);
            try {
                SchedulerProvider executor = (SchedulerProvider) this.executor.getValue();
                new CancelRequestAction(this, instrumentCredentialsInfo).invoke();
            } catch (Exception e) {
                String encodedStr = new EncodedText2().toString();
                String decryptedMsg = StringDecoder.xorDecode(StringDecoder.unescapeUnicode(encodedStr));
                reportError(decryptedMsg, e);
            }
        }
        EventListener notificationDispatcher = (EventListener) this.eventBus.getValue();
        int i = MessageRegistry.defaultCode;
        // Posted on every path, with true and a null token, exception and code.
        notificationDispatcher.onEvent(OutcomeResultFactory.warningResult(true, null, null, null));
        return true;
    }

    @Override
    public final void onCardReplenished(CardInfo cardInfo) {
        EventBus.post(2126);
        // Steps run in a fixed order: the CVM state is reset, then the card's cvmResetTimeout is
        // stored under its token reference, then the status is refreshed, all before the
        // instrument lookup and even when none matches.
        Object activityDelegate = this.cvmService.getValue();
        CvmService cvmServiceImpl = (CvmService) activityDelegate;
        cvmServiceImpl.reset(cardInfo);
        Object moduleConfig = this.limitService.getValue();
        DefaultCardResolver cardResolver = (DefaultCardResolver) moduleConfig;
        String tokenUniqueReference = cardInfo.getTokenUniqueReference();
        cardResolver.storeLimit(tokenUniqueReference, cardInfo.getCvmResetTimeout());
        CardStateManager cardStateManager = (CardStateManager) this.tokenService.getValue();
        String tokenUniqueReference2 = cardInfo.getTokenUniqueReference();
        cardStateManager.refreshCardStatus(tokenUniqueReference2);
        PaymentInstrument paymentInstrument = ((PaymentInstrumentMapper) this.instrumentMapper.getValue()).findPaymentInstrument(cardInfo);
        // With an instrument, updateInstrument gets its id and any exception there is dropped
        // silently, then the action runs, then startSync; a null lookup skips all three.
        if (paymentInstrument != null) {
            InstrumentHolder instrumentHolder = new InstrumentHolder(paymentInstrument);
            try {
                ((ClientApi) this.cardService.getValue()).updateInstrument(paymentInstrument.getId());
            } catch (Exception unused) {
            }
            try {
                SchedulerProvider executor = (SchedulerProvider) this.executor.getValue();
                new InstrumentHolderAction(this, instrumentHolder).invoke();
            } catch (Exception e) {
                String unescaped = StringDecoder.unescapeUnicode(new BytesTextFour().toString());
                String contextDesc = StringDecoder.xorDecode(unescaped);
                reportError(contextDesc, e);
            }
            CardSyncManager2 cardSync = (CardSyncManager2) this.deviceSync.getValue();
            cardSync.startSync(paymentInstrument.b());
        }
        EventListener notificationDispatcher = (EventListener) this.eventBus.getValue();
        int i = MessageRegistry.defaultCode;
        // Posted on every path, with true and a null token, exception and code.
        notificationDispatcher.onEvent(OutcomeResultFactory.declineResult(true, null, null, null));
    }

    @Override
    public final boolean onDeleteCardCompleted(String tokenUniqueReference) {
        EventBus.post(2130);
        EventListener mEventListener = (EventListener) this.eventBus.getValue();
        int i = MessageRegistry.defaultCode;
        // Posts failureResult with true and nulls, the same factory onDeleteCardFailed calls with
        // false.
        mEventListener.onEvent(OutcomeResultFactory.failureResult(true, null, null, null));
        return true;
    }

    /**
     * Wallet PIN results, success and failure alike, are ignored.
     */
    @Override
    public final void onWalletPinSetCompleted() {
    }

    @Override
    public final void onWalletPinSetFailed() {
    }
}
