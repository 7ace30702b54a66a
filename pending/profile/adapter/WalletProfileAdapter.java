/*
 * Implements CardProfile on top of a u406 and reads card data from it on demand. The contactless
 * and wallet views are created anew on each call, and only the contactless view receives the
 * UpgradeCrypto, which it uses to encrypt keys. The profile version and the transaction-ID flag
 * are constants.
 */
package profile.adapter;

import profile.RemoteData;

import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.upgrade.c.u269;
import com.sylatix.upgrade.e.b.u406;

import app.payment.card2.CardProfile;
import app.payment.card2.CardSettings;
import card.ContactlessPaymentData;
import card.DsrpData;

import app.payment.crypto.UpgradeCrypto;

final class WalletProfileAdapter implements CardProfile
{
    /**
     * Package-visible so that WalletDataAdapter can read the timeouts through it.
     */
    final u406 parser;
    private UpgradeCrypto keyProvider;

    WalletProfileAdapter(u406 cardProfileParser, UpgradeCrypto cryptRepository)
    {
        parser = cardProfileParser;
        keyProvider = cryptRepository;
    }

    @Override
    public final byte[] getCardCountryCode()
    {
        return parser.getMppLiteModule().getCardRiskManagementData().getCrmCountryCode();
    }

    @Override
    public final ContactlessPaymentData getContactlessPaymentData()
    {
        return new ContactlessDataAdapter(parser.getMppLiteModule().getContactlessPaymentData(), keyProvider);
    }

    @Override
    public final byte[] getDigitizedCardId()
    {
        return u269.ˏ(parser.getDigitizedCardId());
    }

    @Override
    public final DsrpData getDsrpData()
    {
        // If there is no remote payment data, this returns null instead of an adapter.
        RemoteData remoteData = parser.getMppLiteModule().getRemotePaymentData();
        if (remoteData == null)
        {
            return null;
        }
        else
        {
            return new RemoteDataAdapter(remoteData);
        }
    }

    @Override
    public final byte[] getPan()
    {
        // Takes the first 19 characters of the card ID, removes every 'F', and pads to an even
        // length with one 'F'. Sixteen digits followed by "FFF" stays at 16 digits; 15 digits
        // followed by "FFFF" becomes those 15 digits plus "F". An ID shorter than 19 characters
        // throws StringIndexOutOfBoundsException.
        String panNo = parser.getDigitizedCardId().substring(0, 19).replaceAll("F", "");
        if (panNo.length() % 2 != 0)
        {
            panNo = panNo + "F";
        }
        return u269.ˏ(panNo);
    }

    @Override
    public final ProfileVersion getVersion()
    {
        return ProfileVersion.V1;
    }

    @Override
    public final CardSettings getWalletData()
    {
        return new WalletDataAdapter(this);
    }

    @Override
    public final boolean isTransactionIdRequired()
    {
        return true;
    }
}
