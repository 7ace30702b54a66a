/*
 * Exposes remote payment data as RemoteData. Each of the eight getters forwards to the wrapped
 * object and converts its value to a byte array on every call, with no caching.
 */
package profile.adapter;

import profile.RemoteData;

import com.sylatix.upgrade.profile.RemotePaymentData;

/**
 * The {@link RemotePaymentDataAdapter} adapts an {@link RemotePaymentData} into
 * an {@link RemoteData}.
 */
final class RemotePaymentDataAdapter implements RemoteData
{

    private RemotePaymentData data;

    RemotePaymentDataAdapter(final RemotePaymentData remotePaymentData)
    {
        // Stored as given and read by every getter.
        this.data = remotePaymentData;
    }

    @Override
    public byte[] getAip()
    {
        return data.getAip().toByteArray();
    }

    @Override
    public byte[] getApplicationExpiryDate()
    {
        return data.getApplicationExpiryDate().toByteArray();
    }

    @Override
    public byte[] getCiacDecline()
    {
        return data.getCiacDecline().toByteArray();
    }

    @Override
    public byte[] getCvrMaskAnd()
    {
        return data.getCvrMaskAnd().toByteArray();
    }

    @Override
    public byte[] getIssuerApplicationData()
    {
        return data.getIssuerApplicationData().toByteArray();
    }

    @Override
    public byte[] getPan()
    {
        return data.getPan().toByteArray();
    }

    @Override
    public byte[] getPanSequenceNumber()
    {
        return data.getPanSequenceNumber().toByteArray();
    }

    @Override
    public byte[] getTrack2Equivalent()
    {
        // Reads the wrapped object's getTrack2EquivalentData, whose name differs from the
        // interface method's name.
        return data.getTrack2EquivalentData().toByteArray();
    }

}
