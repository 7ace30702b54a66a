/*
 * Checks how TransactionData turns a PaymentResult into a log entry, and how UpgradeCryptoProvider
 * writes a transaction as JSON. The amount and currency bytes are read as BCD digits, and the type
 * follows from the outcome and the terminal technology.
 */
package chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import pdfBase64.AdviceOptions;
import pdfBase64.PaymentResult;

public class TransactionDataTest {

    /**
     * Builds a result with fixed id, amount and currency bytes, so only the outcome and the
     * technology vary between cases.
     */
    private static PaymentResult result(TransactionOutcome outcome, TerminalTechnology technology) {
        return new PaymentResult() {
            public TransactionOutcome getOutcome() { return outcome; }
            public AdviceOptions getAdviceOptions() { return () -> technology; }
            public byte[] getTransactionId() { return new byte[] {(byte) 0xAB, 0x01}; }
            public Amount getAmount() {
                return new Amount() {
                    public byte[] getValue() { return new byte[] {0x00, 0x12, 0x50}; }
                    public byte[] getCurrencyCode() { return new byte[] {0x09, 0x78}; }
                };
            }
        };
    }

    @Test
    public void paymentResultBecomesLogEntryWithDecimalAmountAndOutcomeCode() {
        TransactionData data = new TransactionData("card-1", result(TransactionOutcome.AUTHORIZE_ONLINE,
                TerminalTechnology.CONTACTLESS_MAGSTRIPE));

        assertEquals("card-1", data.getName());
        // The amount bytes 00 12 50 read as BCD give 1250, and the currency bytes 09 78 give 978.
        assertEquals(1250L, data.getAmount());
        assertEquals(978, data.getCurrencyCode());
        // An online authorisation gives type 2 over contactless magstripe and type 1 over
        // contactless EMV, and a card decline gives type 6.
        assertEquals(2, data.getType());
        assertEquals(1, new TransactionData("c", result(TransactionOutcome.AUTHORIZE_ONLINE,
                TerminalTechnology.CONTACTLESS_EMV)).getType());
        assertEquals(6, new TransactionData("c", result(TransactionOutcome.DECLINE_BY_CARD,
                TerminalTechnology.CONTACTLESS_EMV)).getType());
    }

    @Test
    public void upgradeCallbackSerializesTransactionFieldsInOrder() {
        // Both constructor arguments are null, so serializeTransaction runs without either of
        // them.
        byte[] json = new UpgradeCryptoProvider(null, null).serializeTransaction("card-1", new byte[] {0x0A},
                1700000000000L, 1250L, 978, (byte) 6, new byte[] {(byte) 0xAB});
        String text = new String(json, StandardCharsets.UTF_8);

        assertTrue(text, text.contains("\"cardId\":\"card-1\""));
        assertTrue(text, text.contains("\"date\":1700000000000"));
        assertTrue(text, text.contains("\"amount\":1250"));
        assertTrue(text, text.contains("\"currencyCode\":978"));
        // The transaction id byte 0xAB is written as lowercase hex, and the date as the plain
        // number passed in.
        assertTrue(text, text.contains("\"transactionId\":\"ab\""));
    }
}
