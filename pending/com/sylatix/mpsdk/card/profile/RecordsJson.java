package com.sylatix.mpsdk.card.profile;

import G20.g_2;

public class RecordsJson {

    /**
     * An int, so it reads 0 when never assigned, while the string fields stay null.
     */
    @g_2(name = "recordNumber")
    public int recordNumber;

    @g_2(name = "recordValue")
    public String recordValue;

    @g_2(name = "sfi")
    public String sfi;


}
