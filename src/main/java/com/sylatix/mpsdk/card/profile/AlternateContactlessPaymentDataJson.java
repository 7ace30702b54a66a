/*
 * Holds alternate contactless payment data as strings for Flexjson, which maps each public field
 * to the JSON key named in its annotation.
 */
package com.sylatix.mpsdk.card.profile;

import flexjson.JSON;

public class AlternateContactlessPaymentDataJson {

    @JSON(name = "aid")
    public String aid;

    @JSON(name = "ciacDecline")
    public String ciacDecline;

    @JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JSON(name = "gpoResponse")
    public String gpoResponse;

    @JSON(name = "paymentFci")
    public String paymentFci;


}
