/*
 * Exposes a RemoteData record through the DsrpData interface. Byte fields are forwarded unchanged,
 * some under a different getter name, and the members with no source field return fixed values.
 */
package profile.adapter;

import profile.RemoteData;

import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUcafVersion;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;

import card.DsrpData;

final class RemoteDataAdapter implements DsrpData
{
    private RemoteData remoteData;

    RemoteDataAdapter(RemoteData remoteData)
    {
        this.remoteData = remoteData;
    }

    @Override
    public final byte[] getAip()
    {
        return remoteData.getAip();
    }

    @Override
    public final byte[] getCiacDecline()
    {
        return remoteData.getCiacDecline();
    }

    /**
     * The CVM model, PAR and UMD configuration have no source here and are always null, so callers
     * must handle null for all three.
     */
    @Override
    public final CardCvmModel getCvmModel()
    {
        return null;
    }

    @Override
    public final byte[] getCvrMaskAnd()
    {
        return remoteData.getCvrMaskAnd();
    }

    @Override
    public final byte[] getExpiryDate()
    {
        // The interface's getExpiryDate is answered from getApplicationExpiryDate.
        return remoteData.getApplicationExpiryDate();
    }

    @Override
    public final byte[] getIssuerApplicationData()
    {
        return remoteData.getIssuerApplicationData();
    }

    @Override
    public final byte[] getPanSequenceNumber()
    {
        return remoteData.getPanSequenceNumber();
    }

    @Override
    public final byte[] getPar()
    {
        return null;
    }

    @Override
    public final byte[] getTrack2EquivalentData()
    {
        return remoteData.getTrack2Equivalent();
    }

    @Override
    public final CardUcafVersion getUcafVersion()
    {
        // This is V0 whatever the remote data holds.
        return CardUcafVersion.V0;
    }

    @Override
    public final CardUmdConfig getUmdGeneration()
    {
        return null;
    }
}
