/*
 * Forwards the two card risk management fields of the wrapped data, the additional check table and
 * the CRM country code, converting each to a byte array on every call.
 */
package profile.adapter;

import profile.CardRiskData;

import com.sylatix.upgrade.profile.CardRiskManagementData;

/**
 * The {@link CardRiskDataAdapter} adapts an {@link CardRiskManagementData} into
 * an {@link CardRiskData}.
 */
final class CardRiskDataAdapter implements CardRiskData
{

    private CardRiskManagementData data;

    CardRiskDataAdapter(final CardRiskManagementData data)
    {
        this.data = data;
    }

    @Override
    public byte[] getAdditionalCheckTable()
    {
        return data.getAdditionalCheckTable().toByteArray();
    }

    @Override
    public byte[] getCrmCountryCode()
    {
        return data.getCrmCountryCode().toByteArray();
    }
}
