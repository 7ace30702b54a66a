package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

/**
 * V2 wallet related data fields.
 */
public class WalletRelatedDataV2Json {

    /**
     * This is held as a plain string, and nothing here checks its value.
     */
    @JSON(name = "cardholderValidator")
    public String cardholderValidator;
}
