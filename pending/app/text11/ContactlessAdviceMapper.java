/*
 * Adapts an MCBP advice callback into the contactless module's decision API and back.
 * resolveAdvice converts the incoming McbpAdvice, then builds two parallel views of the same
 * transaction data using identical range and type conversions. It wraps them with the boolean flag
 * in a ContactlessDecision and hands that to a PaymentSettings. The PaymentSettings comes from the
 * lazily built WalletTokenBundle when it supplies one, otherwise from the constructor argument.
 * The returned ContactlessAdvice is converted back to McbpAdvice by the same three-way pairing, so
 * DECLINE, AUTHENTICATION_REQUIRED and PROCEED round-trip by name.
 */
package app.text11;

import app.contactless.advice.ContactlessDecision;
import events.EventTracker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import eu.pelravex.vas.checkout2.PaymentSettings;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessAdvice;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessRichTransactionType;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransaction;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionData;
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionRange;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpAdvice;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpRichTransactionType;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpTransactionRange;
import di.provider.Provider;
import di.provider.ProviderKt;
import app.transaction.McbpTransactionData;
import mcbp.wallet.TransactionAcceptanceListener;

public final class ContactlessAdviceMapper implements TransactionAcceptanceListener, Provider {
    /**
     * Fallback PaymentSettings, consulted only when the bundle's getDeviceInfo() yields null; if
     * both are null, resolveAdvice throws NullPointerException when it calls resolveAdvice on it.
     */
    private final PaymentSettings delegate;
    /**
     * Holds the value produced by DelegatedServiceProvider(this); resolveAdvice casts it to
     * WalletTokenBundle on every call.
     */
    private final Lazy lazyHandler;

    public ContactlessAdviceMapper(PaymentSettings delegate) {
        this.delegate = delegate;
        // LazyThreadSafetyMode.NONE adds no locking: the initializer runs on the first getValue(),
        // and concurrent first calls from several threads give undefined results, so first use
        // should stay on one thread.
        this.lazyHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DelegatedServiceProvider(this));
    }

    @Override
    public final McbpAdvice resolveAdvice(boolean z, McbpAdvice advice, McbpTransactionData transactionData) {
        // Event 2136 is posted before any conversion, so it is recorded even when a later switch
        // throws.
        EventTracker.post(2136);
        ContactlessAdvice contactlessAdvice;
        // Switching on a null advice throws NullPointerException; any constant other than the
        // three listed reaches default and throws NoWhenBranchMatchedException.
        switch (advice) {
            case DECLINE:
                contactlessAdvice = ContactlessAdvice.DECLINE;
                break;
            case AUTHENTICATION_REQUIRED:
                contactlessAdvice = ContactlessAdvice.AUTHENTICATION_REQUIRED;
                break;
            case PROCEED:
                contactlessAdvice = ContactlessAdvice.PROCEED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        byte[] primaryData = transactionData.getPrimaryData();
        byte[] secondaryData = transactionData.getSecondaryData();
        McbpTransactionRange transactionRange = transactionData.getTransactionRange();
        // The case number comes from the lookup array entry at the enum's ordinal, not from the
        // ordinal itself: for example, if the entry for the incoming range holds 2, HVT is chosen;
        // any entry outside 1 to 3 throws NoWhenBranchMatchedException.
        int[] rangeMapping = TransactionWhenMappings.$SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpTransactionRange;
        ContactlessTransactionRange contactlessTransactionRange;
        switch (rangeMapping[transactionRange.ordinal()]) {
            case 1:
                contactlessTransactionRange = ContactlessTransactionRange.LVT;
                break;
            case 2:
                contactlessTransactionRange = ContactlessTransactionRange.HVT;
                break;
            case 3:
                contactlessTransactionRange = ContactlessTransactionRange.UNKNOWN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        McbpRichTransactionType transactionType = transactionData.getTransactionType();
        // Same scheme for the transaction type with eight case numbers; an entry outside 1 to 8
        // throws NoWhenBranchMatchedException.
        int[] typeMapping = TransactionWhenMappings.$SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpRichTransactionType;
        ContactlessRichTransactionType contactlessRichTransactionType;
        switch (typeMapping[transactionType.ordinal()]) {
            case 1:
                contactlessRichTransactionType = ContactlessRichTransactionType.PURCHASE;
                break;
            case 2:
                contactlessRichTransactionType = ContactlessRichTransactionType.REFUND;
                break;
            case 3:
                contactlessRichTransactionType = ContactlessRichTransactionType.CASH;
                break;
            case 4:
                contactlessRichTransactionType = ContactlessRichTransactionType.TRANSIT;
                break;
            case 5:
                contactlessRichTransactionType = ContactlessRichTransactionType.PURCHASE_WITH_CASHBACK;
                break;
            case 6:
                contactlessRichTransactionType = ContactlessRichTransactionType.UNKNOWN;
                break;
            case 7:
                contactlessRichTransactionType = ContactlessRichTransactionType.WITHDRAWAL;
                break;
            case 8:
                contactlessRichTransactionType = ContactlessRichTransactionType.ATM_CONTACTLESS;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ContactlessTransactionData contactlessTransactionData = new ContactlessTransactionData(primaryData, secondaryData, contactlessTransactionRange, contactlessRichTransactionType, transactionData.getExtraData());
        // The second object repeats the getter calls and both conversions instead of reusing the
        // results above, so the two switch pairs must be edited together or the data and
        // transaction objects will carry different range or type values.
        byte[] primaryData2 = transactionData.getPrimaryData();
        byte[] secondaryData2 = transactionData.getSecondaryData();
        ContactlessTransactionRange contactlessTransactionRange2;
        switch (rangeMapping[transactionData.getTransactionRange().ordinal()]) {
            case 1:
                contactlessTransactionRange2 = ContactlessTransactionRange.LVT;
                break;
            case 2:
                contactlessTransactionRange2 = ContactlessTransactionRange.HVT;
                break;
            case 3:
                contactlessTransactionRange2 = ContactlessTransactionRange.UNKNOWN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ContactlessRichTransactionType contactlessRichTransactionType2;
        switch (typeMapping[transactionData.getTransactionType().ordinal()]) {
            case 1:
                contactlessRichTransactionType2 = ContactlessRichTransactionType.PURCHASE;
                break;
            case 2:
                contactlessRichTransactionType2 = ContactlessRichTransactionType.REFUND;
                break;
            case 3:
                contactlessRichTransactionType2 = ContactlessRichTransactionType.CASH;
                break;
            case 4:
                contactlessRichTransactionType2 = ContactlessRichTransactionType.TRANSIT;
                break;
            case 5:
                contactlessRichTransactionType2 = ContactlessRichTransactionType.PURCHASE_WITH_CASHBACK;
                break;
            case 6:
                contactlessRichTransactionType2 = ContactlessRichTransactionType.UNKNOWN;
                break;
            case 7:
                contactlessRichTransactionType2 = ContactlessRichTransactionType.WITHDRAWAL;
                break;
            case 8:
                contactlessRichTransactionType2 = ContactlessRichTransactionType.ATM_CONTACTLESS;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ContactlessTransaction contactlessTransaction = new ContactlessTransaction(primaryData2, secondaryData2, contactlessTransactionRange2, contactlessRichTransactionType2, transactionData.getExtraData());
        // The boolean received as z is forwarded unchanged as the decision's first argument.
        ContactlessDecision contactlessDecision = new ContactlessDecision(z, contactlessAdvice, contactlessTransactionData, contactlessTransaction);
        // getValue() runs the lazy initializer on the first call only; later calls reuse the same
        // bundle.
        PaymentSettings delegate = ((WalletTokenBundle) this.lazyHandler.getValue()).getDeviceInfo();
        if (delegate == null) {
            delegate = null;
        }
        // The local delegate shadows the field here; this.delegate names the constructor's
        // fallback.
        if (delegate == null) {
            delegate = this.delegate;
        }
        ContactlessAdvice contactlessAdvice2 = delegate.resolveAdvice(contactlessDecision);
        McbpAdvice mcbpAdvice;
        // A null result from resolveAdvice throws NullPointerException at this switch.
        switch (contactlessAdvice2) {
            case DECLINE:
                mcbpAdvice = McbpAdvice.DECLINE;
                break;
            case AUTHENTICATION_REQUIRED:
                mcbpAdvice = McbpAdvice.AUTHENTICATION_REQUIRED;
                break;
            case PROCEED:
                mcbpAdvice = McbpAdvice.PROCEED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return mcbpAdvice;
    }

    @Override
    public final CardSession getKoin() {
        return ProviderKt.createComponent(this);
    }
}
