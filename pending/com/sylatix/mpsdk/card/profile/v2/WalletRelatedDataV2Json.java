package com.sylatix.mpsdk.card.profile.v2;

import json.FieldName;

/**
 * V2 wallet related data fields.
 */
public class WalletRelatedDataV2Json {

    /**
     * This is held as a plain string, and nothing here checks its value.
     */
    @FieldName(name = "cardholderValidator")
    public String cardholderValidator;
}
