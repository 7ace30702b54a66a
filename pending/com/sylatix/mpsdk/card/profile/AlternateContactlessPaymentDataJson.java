package com.sylatix.mpsdk.card.profile;

import G20.g_2;

/**
 * All fields stay null until assigned. Each annotation name repeats its field name.
 */
public class AlternateContactlessPaymentDataJson {

    @g_2(name = "aid")
    public String aid;

    @g_2(name = "ciacDecline")
    public String ciacDecline;

    @g_2(name = "cvrMaskAnd")
    public String cvrMaskAnd;

    @g_2(name = "gpoResponse")
    public String gpoResponse;

    @g_2(name = "paymentFci")
    public String paymentFci;


}
