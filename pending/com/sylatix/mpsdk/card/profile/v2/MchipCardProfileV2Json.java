package com.sylatix.mpsdk.card.profile.v2;

import json.FieldName;

/**
 * Mchip data fields.
 */
public class MchipCardProfileV2Json {

    /**
     * A section stays null if the parser does not set it, so check before use.
     */
    @FieldName(name = "commonData")
    public CommonDataV2Json commonData;

    @FieldName(name = "contactlessPaymentData")
    public ContactlessPaymentDataV2Json contactlessPaymentData;

    @FieldName(name = "dsrpData")
    public DsrpDataV2Json dsrpData;
}
