/*
 * Presents a wrapped alternate contactless payment record through the AlternateContactlessData
 * interface. Each getter passes straight to the wrapped object and turns its byte-sequence value
 * into a plain byte array. Nothing is cached, so every call re-reads the wrapped object.
 */
package profile.adapter;

import profile.AlternateContactlessData;

import com.sylatix.upgrade.profile.AlternateContactlessPaymentData;

/**
 * The {@link AlternatePaymentDataAdapter} adapts an {@link AlternateContactlessPaymentData} into
 * an {@link AlternateContactlessData}.
 */
final class AlternatePaymentDataAdapter implements AlternateContactlessData
{

    /**
     * Set once by the constructor and read by every getter.
     */
    private AlternateContactlessPaymentData data;

    AlternatePaymentDataAdapter(final AlternateContactlessPaymentData data)
    {
        this.data = data;
    }

    @Override
    public byte[] getAid()
    {
        return data.getAid().toByteArray();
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
    public byte[] getGpoResponse()
    {
        return data.getGpoResponse().toByteArray();
    }

    @Override
    public byte[] getPaymentFci()
    {
        return data.getPaymentFci().toByteArray();
    }
}
