/*
 * Exposes an MPP lite module as MppLiteData and wraps each of its three parts in its own adapter
 * on every call. Card risk data goes to a CardRiskDataAdapter and contactless data to a
 * ContactlessPaymentDataAdapter, whatever the module returns for them. Remote payment data may be
 * absent.
 */
package profile.adapter;

import profile.CardRiskData;
import profile.ContactlessData;
import profile.MppLiteData;
import profile.RemoteData;

import com.sylatix.upgrade.profile.CardRiskManagementData;
import app.payment.card2.ContactlessPaymentData;
import com.sylatix.upgrade.profile.MppLiteModule;
import com.sylatix.upgrade.profile.RemotePaymentData;

/**
 * The {@link MppLiteModuleAdapter} adapts a {@link MppLiteModule} into
 * a {@link MppLiteData}.
 */
final class MppLiteModuleAdapter implements MppLiteData
{
    private MppLiteModule data;

    MppLiteModuleAdapter(final MppLiteModule mppLiteModule)
    {
        this.data = mppLiteModule;
    }

    @Override
    public CardRiskData getCardRiskManagementData()
    {
        final CardRiskManagementData cardRiskManagementData = data
            .getCardRiskManagementData();
        return new CardRiskDataAdapter(cardRiskManagementData);
    }

    @Override
    public ContactlessData getContactlessPaymentData()
    {
        final ContactlessPaymentData contactlessPaymentData = data
            .getContactlessPaymentData();
        return new ContactlessPaymentDataAdapter(contactlessPaymentData);
    }

    @Override
    public RemoteData getRemotePaymentData()
    {
        final RemotePaymentData remotePaymentData = data.getRemotePaymentData();

        // Absent remote data is reported as null rather than as an adapter over null, so callers
        // must check before use.
        if (remotePaymentData == null)
        {
            return null;
        }
        return new RemotePaymentDataAdapter(remotePaymentData);
    }
}
