package com.sylatix.mpsdk.card.profile;

import G20.g_2;

/**
 * Fields stay null until assigned. The Impl class holds the same five components as byte arrays.
 */
public class IccPrivateKeyCrtComponentsJson {

    @g_2(name = "p")
    public String p;

    @g_2(name = "q")
    public String q;

    @g_2(name = "dp")
    public String dp;

    @g_2(name = "dq")
    public String dq;

    @g_2(name = "u")
    public String u;
}
