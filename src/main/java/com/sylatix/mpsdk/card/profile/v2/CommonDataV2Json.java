package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

/**
 * A model class for CommonDataV2 profile fields.
 */
public class CommonDataV2Json {

    /**
     * The names in JSON are the JSON keys, so renaming a Java field leaves the serialised
     * form unchanged.
     */
    @JSON(name = "pan")
    public String pan;

    @JSON(name = "cardCountryCode")
    public String cardCountryCode;

    @JSON(name = "productType")
    public String productType;

    @JSON(name = "accountType")
    public String accountType;

    @JSON(name = "isTransactionIdRequired")
    public boolean isTransactionIdRequired;

    @JSON(name = "digitizedCardId")
    public String digitizedCardId;
}
