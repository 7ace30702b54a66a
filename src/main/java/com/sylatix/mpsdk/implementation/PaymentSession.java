package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;

import keystore.TransactionData;

import app.payment.card2.CardTransactionState;
import app.payment.card2.PaymentCard;

/**
 * A payment card with the operations needed to process and log a transaction.
 */
interface PaymentSession extends PaymentCard {
    /**
     * Closes the current session.
     */
    void closeSession();

    /**
     * Loads and returns the current card credentials.
     */
    CardTransactionState loadCredentials();

    /**
     * Updates the status of a single use key.
     */
    void updateKeyStatus(int atc, SingleUseKeyStatus.Status status);

    /**
     * Resets the session.
     */
    void resetSession();

    /**
     * Save a transaction.
     */
    void saveTransaction(TransactionData transaction) throws InvalidInput;

    /**
     * Processes the given APDU and returns the response for the POS terminal.
     */
    byte[] processApdu(byte[] apdu) throws ContactlessPaymentNotSupportedException;
}
