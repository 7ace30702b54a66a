/*
 * Presents AlternateContactlessData as EmvCardData by forwarding each of its five getters to the
 * wrapped object.
 */
package profile.adapter;

import profile.AlternateContactlessData;

import app.payment.card2.EmvCardData;

final class AlternateDataAdapter implements EmvCardData
{
    private AlternateContactlessData alternateData;

    AlternateDataAdapter(AlternateContactlessData alternateContactlessData)
    {
        alternateData = alternateContactlessData;
    }

    @Override
    public final byte[] getAid()
    {
        return alternateData.getAid();
    }

    @Override
    public final byte[] getCiacDecline()
    {
        return alternateData.getCiacDecline();
    }

    @Override
    public final byte[] getCvrMaskAnd()
    {
        return alternateData.getCvrMaskAnd();
    }

    @Override
    public final byte[] getPaymentFci()
    {
        return alternateData.getPaymentFci();
    }

    /**
     * The interface's lowercase getgpoResponse is answered from the source's getGpoResponse.
     */
    @Override
    public final byte[] getgpoResponse()
    {
        return alternateData.getGpoResponse();
    }
}
