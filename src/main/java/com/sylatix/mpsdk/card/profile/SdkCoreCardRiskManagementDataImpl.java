package com.sylatix.mpsdk.card.profile;

import profile.CardRiskData;

import java.io.Serializable;

/**
 * Implements the SDK Core CardRiskData interface.
 */
public class SdkCoreCardRiskManagementDataImpl implements CardRiskData, Serializable {

    /**
     * Changing this value stops stored instances from deserializing.
     */
    private static final long serialVersionUID = 7508343498050720052L;

    private byte[] additionalCheckTable;
    private byte[] crmCountryCode;

    /**
     * Copy the Card Risk Management Data from the given instance.
     *
     * @param crmData the Risk Management Data containing instance.
     */
    public SdkCoreCardRiskManagementDataImpl(CardRiskData crmData) {

        // crmData must not be null. Both arrays are kept as given, without cloning.
        this.additionalCheckTable = crmData.getAdditionalCheckTable();
        this.crmCountryCode = crmData.getCrmCountryCode();
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.CardRiskData#getAdditionalCheckTable()
     */
    @Override
    public byte[] getAdditionalCheckTable() {

        // Hands out the stored array, so changes by the caller alter this object.
        return this.additionalCheckTable;
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.CardRiskData#getCrmCountryCode()
     */
    @Override
    public byte[] getCrmCountryCode() {

        return this.crmCountryCode;
    }

}
