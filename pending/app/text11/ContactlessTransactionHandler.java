/*
 * Receives wallet transaction callbacks (abort, failure, log stored, log sent, auth timer and
 * payment start), turns each into an app-level event object and runs a matching action with it.
 * Collaborators are resolved lazily, on first use, through lookup objects built in the
 * constructor. Card data is mapped to a PaymentInstrument first; the failure, log-stored and
 * log-sent paths run their action only when a mapping is found. Action errors are sent to the
 * status reporter as an ErrorReport with an unescaped and xor-decoded tag. The timer-expired and
 * timer-updated callbacks are the exception: they ignore action errors.
 */
package app.text11;

import mcbp.wallet.TransactionEventListener;

import eu.pelravex.vas.functional.LazyValue;
import card.CardData;
import trace.TraceLogger;
import app.transaction.McbpTransactionData;
import app.transaction.TransactionContext;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;

import di.provider.Provider;
import di.provider.ProviderKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import contactless.ContactlessLog;
import payment.contactless.ContactlessResult;
import payment.contactless.Countdown;
import payment.contactless.TransactionAbort;
import payment.contactless.TransactionFailure;

import terminal.AdviceOptions;

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument;
import pl.tallatia.module.ucp.api.facade.models.TransactionAbortReason;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessRichTransactionType;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransaction;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionData;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionRange;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionResult;
import pl.tallatia.sdk.mdes.mc.facade.model.McbpAbortReason;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpRichTransactionType;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpTransactionRange;

import payment.PaymentHandler;

/**
 * All state is final and set in the constructor; the lazy fields are resolved the first time a
 * callback needs them.
 */
public final class ContactlessTransactionHandler implements TransactionEventListener, Callback, Provider {

    /**
     * Resolved lazily and cast to PaymentInstrumentMapper at each use to turn CardData into a
     * PaymentInstrument.
     */
    private final LazyValue instrumentLookup;
    /**
     * Resolved lazily as a SchedulerProvider; every callback fetches it inside the same try as its
     * action, so a failed lookup is handled like a failed action.
     */
    private final LazyValue eventBus;
    /**
     * Resolved lazily as a ClientApi; its reset runs before the abort action and before the
     * log-stored action.
     */
    private final LazyValue transactionNotifier;
    /**
     * Resolved lazily as an EventListener; it receives outcome reports and the ErrorReport events
     * built by reportError.
     */
    private final LazyValue statusReporter;
    /**
     * Resolved lazily as a WalletTokenBundle; resolveWallet prefers its card info over the
     * constructor's wallet.
     */
    private final LazyValue sessionHolder;
    /**
     * Fallback PaymentHandler that resolveWallet returns when the session holder has no card info.
     */
    private final PaymentHandler wallet;
    /**
     * Resolved lazily as a PaymentSessionHolder and read only at the end of
     * onContactlessLogStored.
     */
    private final LazyValue extras;

    /**
     * Builds a TransactionAbort, resets the notifier, runs AbortAction, then reports an outcome
     * built from the raw reason and exception. Each of the three steps has its own try block, so a
     * failure in one does not skip the next.
     */
    @Override
    public final void onTransactionAborted(CardData cardData, McbpAbortReason reason, Exception exception) {
        TraceLogger.log(2146);

        PaymentInstrument instrument;
        // A null cardData skips the mapper and leaves the instrument null, but the abort is still
        // dispatched, unlike in onTransactionFailed.
        if (cardData == null) {
            instrument = null;
        } else {
            instrument = ((PaymentInstrumentMapper)this.instrumentLookup.getValue()).findPaymentInstrument(cardData);
        }

        TransactionAbortReason abortReason;
        // Each McbpAbortReason maps by name to the facade enum. An unlisted value throws
        // NoWhenBranchMatchedException and a null reason throws NullPointerException; both happen
        // outside any try and reach the caller before any event is sent.
        switch(reason) {
            case CARD_ERROR:
                abortReason = TransactionAbortReason.CARD_ERROR;
                break;
            case NO_CARDS:
                abortReason = TransactionAbortReason.NO_CARDS;
                break;
            case NO_TRANSACTION_CREDENTIALS:
                abortReason = TransactionAbortReason.NO_TRANSACTION_CREDENTIALS;
                break;
            case CONNECTION_LOST:
                abortReason = TransactionAbortReason.CONNECTION_LOST;
                break;
            case TERMINAL_ERROR:
                abortReason = TransactionAbortReason.TERMINAL_ERROR;
                break;
            case WALLET_CANCEL_REQUEST:
                abortReason = TransactionAbortReason.WALLET_CANCEL_REQUEST;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        TransactionAbort transactionAbort = new TransactionAbort(instrument, abortReason, exception);
        AbortAction runnable = new AbortAction(this, transactionAbort);

        // Reset errors are swallowed so they cannot stop the abort action from running.
        try {
            ((ClientApi)this.transactionNotifier.getValue()).reset();
        } catch (Exception ignored) {
        }

        try {
            // Resolving the scheduler inside the try means a failed lazy lookup is reported like
            // an action failure; the action is then invoked directly on the calling thread.
            SchedulerProvider scheduler = (SchedulerProvider)this.eventBus.getValue();
            runnable.invoke();
        } catch (Exception notifyError) {
            // The tag is made by unescaping the text of AbortTagText and then xor-decoding it, and
            // it is passed to reportError together with the caught exception.
            String tagText = StringDecoder.unescapeUnicode(new AbortTagText().toString());
            this.reportError(StringDecoder.xorDecode(tagText), notifyError);
        }

        // Errors while reporting the outcome are swallowed; the reason and exception go to
        // OutcomeResultFactory unchanged.
        try {
            EventListener reporter = (EventListener)this.statusReporter.getValue();
            int defaultCode = MessageRegistry.defaultCode;
            reporter.onEvent(OutcomeResultFactory.fromAbort(reason, exception));
        } catch (Exception ignored) {
        }

    }

    /**
     * Reuses the abort path with no card data and a fresh Exception, so the instrument is null and
     * the reason is NO_CARDS.
     */
    @Override
    public final void onNoCards() {
        onTransactionAborted(null, McbpAbortReason.NO_CARDS, new Exception());
    }

    /**
     * Stores the fallback wallet and wraps each lookup object in a Kotlin lazy with
     * LazyThreadSafetyMode.NONE. Each collaborator is therefore built on its first getValue, and
     * concurrent first access is not synchronized. Each lookup receives this handler.
     */
    public ContactlessTransactionHandler(PaymentHandler cardService) {
        this.wallet = cardService;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.instrumentLookup = LazyKt.lazy(mode, new InstrumentMapperLookup(this));
        this.sessionHolder = LazyKt.lazy(mode, new SessionHolderLookup(this));
        this.eventBus = LazyKt.lazy(mode, new EventBusLookup(this));
        this.extras = LazyKt.lazy(mode, new ExtrasLookup(this));
        this.statusReporter = LazyKt.lazy(mode, new StatusReporterLookup(this));
        this.transactionNotifier = LazyKt.lazy(mode, new NotifierLookup(this));
    }

    /**
     * Converts wallet transaction information into ContactlessTransactionData by mapping range and
     * rich type by name and passing the primary data, secondary data and merchant/location
     * through. Unlike the abort and outcome switches, unlisted values become UNKNOWN instead of
     * throwing.
     */
    private static ContactlessTransactionData buildTransactionInfo(TransactionContext transData) {
        TraceLogger.log(2149);
        McbpTransactionData transactionData = transData.getTransactionInformation();
        AdviceOptions terminalData = transData.getTerminalInformation();
        McbpTransactionRange mcbpRange = transactionData.getTransactionRange();
        ContactlessTransactionRange mappedRange;
        // Example: LVT becomes LVT and HVT becomes HVT, while any other range becomes UNKNOWN; a
        // null range still throws NullPointerException at the switch.
        switch (mcbpRange) {
            case LVT:
                mappedRange = ContactlessTransactionRange.LVT;
                break;
            case HVT:
                mappedRange = ContactlessTransactionRange.HVT;
                break;
            default:
                mappedRange = ContactlessTransactionRange.UNKNOWN;
                break;
        }

        ContactlessTransactionRange range = mappedRange;
        McbpRichTransactionType mcbpType = transactionData.getTransactionType();
        ContactlessRichTransactionType richType;
        switch (mcbpType) {
            case REFUND:
                richType = ContactlessRichTransactionType.REFUND;
                break;
            case CASH:
                richType = ContactlessRichTransactionType.CASH;
                break;
            case PURCHASE:
                richType = ContactlessRichTransactionType.PURCHASE;
                break;
            case TRANSIT:
                richType = ContactlessRichTransactionType.TRANSIT;
                break;
            case WITHDRAWAL:
                richType = ContactlessRichTransactionType.WITHDRAWAL;
                break;
            case PURCHASE_WITH_CASHBACK:
                richType = ContactlessRichTransactionType.PURCHASE_WITH_CASHBACK;
                break;
            case ATM_CONTACTLESS:
                richType = ContactlessRichTransactionType.ATM_CONTACTLESS;
                break;
            default:
                richType = ContactlessRichTransactionType.UNKNOWN;
                break;
        }

        return new ContactlessTransactionData(transactionData.getPrimaryData(), transactionData.getSecondaryData(), range, richType, terminalData.getMerchantAndLocation());
    }

    /**
     * Returns the session holder's card info when it is non-null, otherwise the wallet given to
     * the constructor; the holder is resolved on the first call.
     */
    public static final PaymentHandler resolveWallet(ContactlessTransactionHandler rd) {
        PaymentHandler card = ((WalletTokenBundle)rd.sessionHolder.getValue()).getCardInfo();
        if (card == null) {
            card = null;
        }

        return card == null ? rd.wallet : card;
    }

    /**
     * Sends an ErrorReport to the status reporter built from a MessageRegistry message, the given
     * tag, a false flag, and the exception together with its message.
     */
    private final void reportError(String tag, Exception e) {
        ((EventListener)this.statusReporter.getValue()).onEvent(new ErrorReport((String)MessageRegistry.getMessageThirteen().getValue(), tag, false, e.getMessage(), e, null, 96));
    }

    /**
     * Unlike the abort path, the failure action runs only when cardData maps to an instrument, and
     * the notifier is not reset; the outcome report is sent in every case.
     */
    @Override
    public final void onTransactionFailed(CardData cardData, Exception exception) {
        TraceLogger.log(2145);
        PaymentInstrument instrument;
        if (cardData == null) {
            instrument = null;
        } else {
            instrument = ((PaymentInstrumentMapper)this.instrumentLookup.getValue()).findPaymentInstrument(cardData);
        }

        if (instrument != null) {
            TransactionFailure failure = new TransactionFailure(instrument, exception);
            FailureAction runnable = new FailureAction(this, failure);

            try {
                SchedulerProvider scheduler = (SchedulerProvider)this.eventBus.getValue();
                runnable.invoke();
            } catch (Exception notifyError) {
                String tagText = StringDecoder.unescapeUnicode(new TextTableAlpha().toString());
                this.reportError(StringDecoder.xorDecode(tagText), notifyError);
            }
        }

        // Sent even when no instrument was found, so every failure yields an outcome built from
        // the exception; errors here are swallowed.
        try {
            EventListener reporter = (EventListener)this.statusReporter.getValue();
            int defaultCode = MessageRegistry.defaultCode;
            reporter.onEvent(OutcomeResultFactory.fromException(exception));
        } catch (Exception ignored) {
        }

    }

    /**
     * When the card maps to an instrument, builds a ContactlessResult from it, the converted
     * transaction data, the outcome and a ContactlessTransaction, resets the notifier and runs
     * LogStoredAction. The outcome report and the extras lookup happen whatever the mapping gave.
     */
    @Override
    public final void onContactlessLogStored(CardData data, TransactionContext transData) {
        TraceLogger.log(2144);

        PaymentInstrument cardData;
        if (data == null) {
            cardData = null;
        } else {
            cardData = ((PaymentInstrumentMapper)this.instrumentLookup.getValue()).findPaymentInstrument(data);
        }

        if (cardData != null) {
            ContactlessTransactionData td = buildTransactionInfo(transData);
            TransactionOutcome outcome = transData.getOutcome();
            ContactlessTransactionResult result;
            // Outcomes map by name. An unlisted outcome throws NoWhenBranchMatchedException
            // outside any try, so the reset, the action, the outcome report and the extras lookup
            // are all skipped.
            switch (outcome) {
                case AUTHORIZE_ONLINE:
                    result = ContactlessTransactionResult.AUTHORIZE_ONLINE;
                    break;
                case DECLINE_BY_CARD:
                    result = ContactlessTransactionResult.DECLINE_BY_CARD;
                    break;
                case AUTHENTICATE_OFFLINE:
                    result = ContactlessTransactionResult.AUTHENTICATE_OFFLINE;
                    break;
                case DECLINE_BY_TERMINAL:
                    result = ContactlessTransactionResult.DECLINE_BY_TERMINAL;
                    break;
                case WALLET_ACTION_REQUIRED:
                    result = ContactlessTransactionResult.WALLET_ACTION_REQUIRED;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }


            // The transaction repeats the fields of td through its byte-array and enum getters, so
            // the result carries both forms.
            ContactlessTransaction transaction = new ContactlessTransaction(td.getCurrencyCodeBytes(), td.getAmountBytes(), td.getTransactionRange(), td.getRichTransactionType(), td.getMerchantAndLocationBytes());
            ContactlessResult contactlessResult = new ContactlessResult(cardData, td, result, transaction);
            LogStoredAction runnable = new LogStoredAction(this, contactlessResult);

            try {
                ((ClientApi)this.transactionNotifier.getValue()).reset();
            } catch (Exception ignored) {
            }

            try {
                SchedulerProvider scheduler = (SchedulerProvider)this.eventBus.getValue();
                runnable.invoke();
            } catch (Exception notifyError) {
                String tagText = StringDecoder.unescapeUnicode(new DecodedText().toString());
                this.reportError(StringDecoder.xorDecode(tagText), notifyError);
            }
        }

        // Runs even when the card did not map to an instrument; errors here are swallowed.
        try {
            EventListener reporter = (EventListener)this.statusReporter.getValue();
            int defaultCode = MessageRegistry.defaultCode;
            reporter.onEvent(OutcomeResultFactory.fromOutcome(transData));
        } catch (Exception ignored) {
        }

        // Forces the lazy extras lookup; calling getClass throws NullPointerException if that
        // lookup produced null.
        PaymentSessionHolder paymentSession = (PaymentSessionHolder)this.extras.getValue();
        paymentSession.getClass();
    }

    /**
     * Follows the log-stored path without an outcome mapping, notifier reset or outcome report: an
     * unmapped card returns at once; otherwise a ContactlessLog is built and LogSentAction runs.
     */
    @Override
    public final void onContactlessLogSent(CardData cardData, TransactionContext transactionData) {
        TraceLogger.log(2137);

        PaymentInstrument paymentInstrument;
        if (cardData == null) {
            paymentInstrument = null;
        } else {
            paymentInstrument = ((PaymentInstrumentMapper)this.instrumentLookup.getValue()).findPaymentInstrument(cardData);
        }

        if (paymentInstrument == null) {
            return;
        } else {
            ContactlessTransactionData ctd = buildTransactionInfo(transactionData);
            ContactlessTransaction transaction = new ContactlessTransaction(ctd.getCurrencyCodeBytes(), ctd.getAmountBytes(), ctd.getTransactionRange(), ctd.getRichTransactionType(), ctd.getMerchantAndLocationBytes());
            ContactlessLog contactlessLog = new ContactlessLog(paymentInstrument, ctd, transaction);
            LogSentAction logSentAction = new LogSentAction(this, contactlessLog);
            try {
                SchedulerProvider eventBus = (SchedulerProvider)this.eventBus.getValue();
                logSentAction.invoke();
            } catch (Exception ex) {
                String errorText = StringDecoder.unescapeUnicode(new ByteText().toString());
                this.reportError(StringDecoder.xorDecode(errorText), ex);
            }
        }
    }

    /**
     * Returns the component that ProviderKt.createComponent builds from this handler, calling it
     * anew on each call.
     */
    @Override
    public final CardSession getKoin() {
        Provider localThis = this;
        return ProviderKt.createComponent(localThis);
    }

    /**
     * Signals expiry as a zero-second Countdown; scheduler and action errors are ignored rather
     * than reported.
     */
    @Override
    public final void onAuthTimerExpired() {
        TraceLogger.log(2141);
        TraceLogger.log(2148);

        Countdown countdown = new Countdown(0);
        TimerExpiredAction timerExpiredAction = new TimerExpiredAction(this, countdown);

        try {
            SchedulerProvider provider = (SchedulerProvider)this.eventBus.getValue();
            timerExpiredAction.invoke();
        } catch (Exception ex) {
            // do nothing
        }
    }

    /**
     * Wraps the starting seconds in a Countdown for TimerStartedAction; unlike expiry and update,
     * failures here go through reportError.
     */
    @Override
    public final void onAuthTimerStarted(int seconds) {
        TraceLogger.log(2139);
        TraceLogger.log(2148);
        Countdown countdown = new Countdown(seconds);
        TimerStartedAction action = new TimerStartedAction(this, countdown);

        try {
            SchedulerProvider provider = (SchedulerProvider)this.eventBus.getValue();
            action.invoke();
        } catch (Exception ex) {
            String rawText = new EncodedTextHolder().toString();
            // Unescapes first and xor-decodes second, the same order as the other error tags.
            String arrivingString = StringDecoder.xorDecode(StringDecoder.unescapeUnicode(rawText));
            this.reportError(arrivingString, ex);
        }
    }

    /**
     * Passes the remaining seconds as a Countdown to TimerUpdatedAction; failures are ignored, as
     * with expiry.
     */
    @Override
    public final void onAuthTimerUpdated(int prominentTimeoutSeconds) {
        TraceLogger.log(2140);
        TraceLogger.log(2148);
        Countdown countdown = new Countdown(prominentTimeoutSeconds);
        TimerUpdatedAction timerCb = new TimerUpdatedAction(this, countdown);
        try {
            SchedulerProvider dormitorio = (SchedulerProvider)this.eventBus.getValue();
            timerCb.invoke();
        } catch (Exception goodNight) {
            // ignore
        }
    }

    /**
     * Runs PaymentStartedAction, which carries no payload, and reports failures with a decoded
     * tag; unlike the other callbacks, it logs no trace point itself.
     */
    @Override
    public final void onContactlessPaymentStarted() {
        PaymentStartedAction task = new PaymentStartedAction(this);

        try {
            SchedulerProvider rock = (SchedulerProvider)this.eventBus.getValue();
            task.invoke();
        } catch (Exception fate) {
            String raw = new EncodedStringHolder().toString();
            String message = StringDecoder.unescapeUnicode(raw);
            this.reportError(StringDecoder.xorDecode(message), fate);
        }
    }
}
