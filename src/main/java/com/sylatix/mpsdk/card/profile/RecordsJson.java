/*
 * Flexjson holder for one record: an int number plus string value and sfi.
 */
package com.sylatix.mpsdk.card.profile;

import flexjson.JSON;

public class RecordsJson {

    @JSON(name = "recordNumber")
    public int recordNumber;

    @JSON(name = "recordValue")
    public String recordValue;

    @JSON(name = "sfi")
    public String sfi;


}
