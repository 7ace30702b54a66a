/*
 * Holds five string fields for Flexjson, each bound to the JSON key named in its annotation.
 */
package com.sylatix.mpsdk.card.profile;

import flexjson.JSON;

public class IccPrivateKeyCrtComponentsJson {

    @JSON(name = "p")
    public String p;

    @JSON(name = "q")
    public String q;

    @JSON(name = "dp")
    public String dp;

    @JSON(name = "dq")
    public String dq;

    @JSON(name = "u")
    public String u;
}
