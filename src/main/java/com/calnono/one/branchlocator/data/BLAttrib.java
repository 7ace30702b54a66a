/*
 * Gson maps a JSON object's "code" string and nested "multi" object onto this holder, read and
 * written only through plain getters and setters.
 */
package com.calnono.one.branchlocator.data;

import com.google.gson.annotations.SerializedName;

public class BLAttrib {
    @SerializedName("code")
    private String mCode;
    @SerializedName("multi")
    private BLMulti mMulti;

    public String getCode() {
        return mCode;
    }

    public BLMulti getMulti() {
        return mMulti;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setMulti(BLMulti multi) {
        mMulti = multi;
    }
}
