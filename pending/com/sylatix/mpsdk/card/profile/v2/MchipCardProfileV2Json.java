/*
 * Groups the three Mchip sections of a V2 profile, each read and written by flexjson under its
 * annotated key.
 */
package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

/**
 * Mchip data fields.
 */
public class MchipCardProfileV2Json {

    @JSON(name = "commonData")
    public CommonDataV2Json commonData;

    @JSON(name = "contactlessPaymentData")
    public ContactlessPaymentDataV2Json contactlessPaymentData;

    @JSON(name = "dsrpData")
    public DsrpDataV2Json dsrpData;
}
