package chip;

import app.codec3.ByteArrayBuffer;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mpsdk.implementation.TransactionLogJson;
import com.sylatix.mpsdk.utils.Utils;
import log.mpsdk.Logger2;
import pdfBase64.AdviceOptions;
import pdfBase64.PaymentResult;
import serialization.JsonSerializer;

/**
 * One transaction log entry. Fields are final, but the byte arrays are stored and returned as the
 * same references that were passed in.
 */
public class TransactionData implements keystore.TransactionData {

    private static Logger2 log = Logger2.getInstance("SDK | " + TransactionData.class.getName());
    private final String cardId;
    private final byte[] cryptogram;
    private final long date;
    private final long amount;
    private final int currencyCode;
    private final byte outcomeCode;
    private final byte[] transactionId;

    /**
     * The cryptogram is always null on this path, and the date is the current time in epoch
     * milliseconds. paymentResult must not be null, because getAmount is called before
     * mapOutcomeCode's null checks.
     */
    public TransactionData(String cardId, PaymentResult paymentResult) {
        this.cardId = cardId;
        this.cryptogram = null;
        this.date = System.currentTimeMillis();
        // The amount bytes become hex text, which is then parsed as decimal. So {0x00,0x12,0x50}
        // gives "001250" and then 1250, and any nibble above 9 throws NumberFormatException.
        this.amount = Long.valueOf(ByteArrayBuffer.wrap(paymentResult.getAmount().getValue()).toHexString());
        // The currency code is parsed the same way with an explicit radix of 10, so {0x09,0x78}
        // gives "0978" and then 978.
        this.currencyCode = Integer.valueOf(ByteArrayBuffer.wrap(paymentResult.getAmount().getCurrencyCode()).toHexString(), 10);
        this.outcomeCode = mapOutcomeCode(paymentResult);
        this.transactionId = paymentResult.getTransactionId();
    }

    /**
     * Arrays are kept without copying.
     */
    public TransactionData(String cardId, byte[] cryptogram, long date, long amount,
                           int currencyCode, byte outcomeCode, byte[] transactionId) {
        this.cardId = cardId;
        this.cryptogram = cryptogram;
        this.date = date;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.outcomeCode = outcomeCode;
        this.transactionId = transactionId;
    }

    /**
     * Online authorization gives 1 for contactless EMV and 2 for contactless magstripe. Offline,
     * decline and wallet-action outcomes give 6. Any null input or other combination gives 0.
     */
    private static byte mapOutcomeCode(PaymentResult paymentResult) {
        if (paymentResult == null) {
            return 0;
        }

        AdviceOptions adviceOptions = paymentResult.getAdviceOptions();
        if (adviceOptions == null) {
            return 0;
        }

        TerminalTechnology terminalTechnology = adviceOptions.getTechnology();
        TransactionOutcome outcome = paymentResult.getOutcome();

        if (terminalTechnology == null || outcome == null) {
            return 0;
        }

        switch (outcome) {
            case AUTHORIZE_ONLINE:
                switch (terminalTechnology) {
                    case CONTACTLESS_EMV:
                        return 1;
                    case CONTACTLESS_MAGSTRIPE:
                        return 2;
                    default:
                        return 0;
                }
            case AUTHENTICATE_OFFLINE:
            case DECLINE_BY_CARD:
            case DECLINE_BY_TERMINAL:
            case WALLET_ACTION_REQUIRED:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Accepts any implementation and reads it only through its getters. getBytes() with no
     * argument encodes with the platform default charset.
     */
    public static byte[] toJsonBytes(keystore.TransactionData data) {
        TransactionLogJson model = new TransactionLogJson(
                data.getName(),
                data.getData(),
                data.getDate(),
                data.getAmount(),
                data.getCurrencyCode(),
                data.getType(),
                data.getTransactionId()
        );
        JsonSerializer<TransactionLogJson> serializer = new JsonSerializer<>(TransactionLogJson.class);
        return serializer.serialize(model).getBytes();
    }

    @Override
    public String getName() {
        return cardId;
    }

    @Override
    public byte[] getData() {
        byte[] value = cryptogram;
        if (value == null) {
            value = null;
        }
        Utils.fromByteArrayToHexString(value);
        return value;
    }

    @Override
    public byte getType() {
        Utils.fromByteArrayToHexString(new byte[]{outcomeCode});
        return outcomeCode;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public int getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public byte[] getTransactionId() {
        byte[] value = transactionId;
        if (value == null) {
            value = null;
        }
        Utils.fromByteArrayToHexString(value);
        return value;
    }
}
