/*
 * Turns card key records into CardTransactionState objects whose sensitive fields are encrypted
 * with the crypto object's local DEK key. For each record it encrypts four data fields and the
 * normalized IDN, parses the ATC, and takes the id, application data and hash as they are. All of
 * these are captured in an anonymous state, and one state is produced per record, in list order.
 */
package profile.adapter;

import cardkey.CardKeyRecord;

import app.payment.card2.CardTransactionState;
import app.payment.crypto.UpgradeCrypto;

import com.sylatix.upgrade.c.u269;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Locale;

public final class EncryptedRecordFactory
{
    public static CardTransactionState[] encryptRecords(final List<CardKeyRecord> records,
        final UpgradeCrypto crypto)
        throws GeneralSecurityException
    {
        // An empty list yields an empty array without any encryption.
        final CardTransactionState[] cardStates
            = new CardTransactionState[records.size()];
        for (int i = 0; i < records.size(); i++)
        {
            // A GeneralSecurityException from these encryptions leaves the method, so no partial
            // array is returned.
            final byte[] dataAuthCode = crypto
                .encryptDataUsingLocalDekKey(
                    records.get(i).getDataAuthCode()).getBytes();
            final byte[] cardholderData = crypto
                .encryptDataUsingLocalDekKey(
                    records.get(i).getCardholderData()).getBytes();
            final byte[] signedData = crypto
                .encryptDataUsingLocalDekKey(
                    records.get(i).getSignedData()).getBytes();
            final byte[] issuerData = crypto
                .encryptDataUsingLocalDekKey(
                    records.get(i).getIssuerData()).getBytes();
            // The string from u269.ˊ is upper-cased with a fixed locale and parsed as base 16, so
            // "00a1" becomes "00A1" and then 161.
            final int atc = Integer.parseInt(u269.ˊ(records.get(i).getAtc()).
                toUpperCase(Locale.ENGLISH), 16);
            final String id = records.get(i).getId();
            final byte[] applicationData = records.get(i).getApplicationData();
            final byte[] hash = records.get(i).getHash();
            final byte[] iccData;

            try
            {
                byte[] idn = records.get(i).getIdn();

                // A 16-byte IDN is reduced to its last 8 bytes
                if (idn != null && idn.length == 16)
                {
                    final byte[] tmp = new byte[8];

                    // Keeps bytes 8 to 15 of the 16-byte IDN, so an IDN of 00 01 ... 0F becomes 08
                    // 09 ... 0F.
                    System.arraycopy(idn, 8, tmp, 0, 8);
                    idn = tmp;
                }
                else if (idn == null || idn.length != 8)
                {
                    // A null IDN, or one whose length is neither 8 nor 16, stops the whole batch
                    // with this exception.
                    throw new IllegalArgumentException("Invalid IDN");
                }
                iccData = crypto
                    .encryptDataUsingLocalDekKey(
                        idn).getBytes();
            }
            catch (GeneralSecurityException securityException)
            {
                // A failure while encrypting the IDN becomes the same IllegalArgumentException as
                // a bad length.
                throw new IllegalArgumentException("Invalid IDN");
            }

            cardStates[i] = new CardTransactionState()
            {
                // reset does nothing, and the unpredictable number and cryptogram are always null.
                // The other getters return the values captured above, so the state never changes
                // after it is created.
                @Override
                public void reset() {

                }

                @Override
                public byte[] getUnpredictableNumber() {
                    return null;
                }

                @Override
                public byte[] getCryptogram() {
                    return null;
                }

                @Override
                public String getId()
                {
                    return id;
                }

                @Override
                public byte[] getApplicationData()
                {
                    return applicationData;
                }

                @Override
                public byte[] getCardholderData()
                {
                    return cardholderData;
                }

                @Override
                public byte[] getIssuerData()
                {
                    return issuerData;
                }

                @Override
                public byte[] getDataAuthCode()
                {
                    return dataAuthCode;
                }

                @Override
                public byte[] getSignedData()
                {
                    return signedData;
                }

                @Override
                public byte[] getIccData()
                {
                    return iccData;
                }

                @Override
                public int getAtc()
                {
                    return atc;
                }

                @Override
                public byte[] getHash()
                {
                    return hash;
                }
            };
        }

        return cardStates;
    }
}
