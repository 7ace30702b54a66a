package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.utils.Utils;

/**
 * Stored form of a transaction log entry (chip.TransactionData.toJsonBytes), in TransactionData's
 * constructor order; the byte arrays as hex text, a null array stays null.
 */
public class TransactionLogJson {
    public String cardId;
    public String cryptogram;
    public long date;
    public long amount;
    public int currencyCode;
    public byte outcomeCode;
    public String transactionId;

    public TransactionLogJson(String cardId, byte[] cryptogram, long date, long amount, int currencyCode,
                              byte outcomeCode, byte[] transactionId) {
        this.cardId = cardId;
        this.cryptogram = Utils.fromByteArrayToHexString(cryptogram);
        this.date = date;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.outcomeCode = outcomeCode;
        this.transactionId = Utils.fromByteArrayToHexString(transactionId);
    }
}
