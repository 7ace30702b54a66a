package com.sylatix.mpsdk.card.profile.v2;

import json.FieldName;

/**
 * A model class for CommonDataV2 profile fields.
 */
public class CommonDataV2Json {

    /**
     * The names in FieldName are the JSON keys, so renaming a Java field leaves the serialised
     * form unchanged.
     */
    @FieldName(name = "pan")
    public String pan;

    @FieldName(name = "cardCountryCode")
    public String cardCountryCode;

    @FieldName(name = "productType")
    public String productType;

    @FieldName(name = "accountType")
    public String accountType;

    @FieldName(name = "isTransactionIdRequired")
    public boolean isTransactionIdRequired;

    @FieldName(name = "digitizedCardId")
    public String digitizedCardId;
}
