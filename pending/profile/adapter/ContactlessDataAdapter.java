/*
 * Presents a ContactlessData record as ContactlessPaymentData. Most byte fields are forwarded
 * unchanged, and nested parts are wrapped: alternate data in AlternateDataAdapter and each record
 * in RecordAdapter. The private key is never passed through; each request packs and encrypts the
 * source key components through CardProfileAdapter.encryptDigitizedKeys with the held
 * UpgradeCrypto. Several members return fixed values and never read the source.
 */
package profile.adapter;

import profile.AlternateContactlessData;
import profile.ContactlessData;
import profile.RecordData;

import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.upgrade.c.u269;

import java.util.ArrayList;
import java.util.List;

import card.ContactlessPaymentData;
import app.payment.card2.EmvCardData;
import app.payment.card2.EmvRecord;
import app.payment.card2.MagstripeData;

import keys.IccPrivateKeyCrt;

import app.payment.crypto.UpgradeCrypto;

final class ContactlessDataAdapter implements ContactlessPaymentData
{
    private ContactlessData source;
    private UpgradeCrypto keyProvider;

    ContactlessDataAdapter(ContactlessData contactlessData, UpgradeCrypto upgradeCrypto)
    {
        source = contactlessData;
        keyProvider = upgradeCrypto;
    }

    @Override
    public final byte[] getAid()
    {
        return source.getAid();
    }

    @Override
    public final EmvCardData getAlternateContactlessPaymentData()
    {
        // Missing alternate data gives null rather than an adapter, so callers must check for
        // null.
        AlternateContactlessData otherContactlessData = source.getAlternateContactlessPaymentData();
        if (otherContactlessData == null)
        {
            return null;
        }
        else
        {
            return new AlternateDataAdapter(otherContactlessData);
        }
    }

    @Override
    public final int getCdol1RelatedDataLength()
    {
        // The string from u269.ˊ is parsed as base 16, so "2B" gives 43. A string that is not hex
        // makes parseInt throw NumberFormatException.
        return Integer.parseInt(u269.ˊ(source.getCdol1RelatedDataLength()), 16);
    }

    @Override
    public final byte[] getCiacDecline()
    {
        return source.getCiacDecline();
    }

    @Override
    public final byte[] getCiacDeclineOnPpms()
    {
        return source.getCiacDeclineOnPpms();
    }

    @Override
    public final CardCvmModel getCvmModel()
    {
        return null;
    }

    @Override
    public final byte[] getCvrMaskAnd()
    {
        return source.getCvrMaskAnd();
    }

    @Override
    public final byte[] getGpoResponse()
    {
        return source.getGpoResponse();
    }

    @Override
    public final IccPrivateKeyCrt getIccPrivateKeyCrtComponents()
    {
        // The key is encrypted again on every call, so repeated calls repeat the crypto work. An
        // encryption failure comes back as the fallback key from encryptDigitizedKeys.
        return CardProfileAdapter.encryptDigitizedKeys(source.getIccPrivateKeyCrtComponents(), keyProvider);
    }

    @Override
    public final byte[] getIssuerApplicationData()
    {
        return source.getIssuerApplicationData();
    }

    @Override
    public final byte[] getPaymentFci()
    {
        return source.getPaymentFci();
    }

    @Override
    public final byte[] getPinIvCvc3Track2()
    {
        return source.getPinIvCvc3Track2();
    }

    @Override
    public final byte[] getPpseFci()
    {
        return source.getPpseFci();
    }

    @Override
    public final List<EmvRecord> getRecords()
    {
        // A new list is built on each call, in source order. An empty array gives an empty list,
        // and a null array throws NullPointerException in the loop.
        RecordData[] sourceRecords = source.getRecords();
        List<EmvRecord> records = new ArrayList<>();
        for (RecordData emvRecord : sourceRecords)
        {
            records.add(new RecordAdapter(emvRecord));
        }
        return records;
    }

    @Override
    public final MagstripeData getTrack1ConstructionData()
    {
        return null;
    }

    @Override
    public final MagstripeData getTrack2ConstructionData()
    {
        return null;
    }

    @Override
    public final CardUmdConfig getUmdGeneration()
    {
        return null;
    }

    /**
     * This is always true whatever the source holds, and isUsAipMaskingSupported below is fixed
     * the same way.
     */
    @Override
    public final boolean isTransitSupported()
    {
        return true;
    }

    @Override
    public final boolean isUsAipMaskingSupported()
    {
        return true;
    }
}
