package pdfBase64;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;

/**
 * The result of a completed contactless payment, as the wallet's ContactlessPaymentListener
 * receives it; chip.TransactionData reads it into a transaction log entry.
 */
public interface PaymentResult {

    TransactionOutcome getOutcome();

    AdviceOptions getAdviceOptions();

    byte[] getTransactionId();

    Amount getAmount();

    /**
     * The transaction amount and its currency code as the terminal sent them (BCD digits).
     */
    interface Amount {

        byte[] getValue();

        byte[] getCurrencyCode();
    }
}
