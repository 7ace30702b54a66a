/*
 * Gson maps a JSON object's "default" and "es" string fields onto this holder; BLAttrib nests it
 * under its "multi" key.
 */
package com.calnono.one.branchlocator.data;

import com.google.gson.annotations.SerializedName;

public class BLMulti {
    @SerializedName("default")
    private String mDefault;
    @SerializedName("es")
    private String mEs;

    public String getDefault() {
        return mDefault;
    }

    public String getEs() {
        return mEs;
    }

    public void setDefault(String aDefault) {
        mDefault = aDefault;
    }

    public void setEs(String es) {
        mEs = es;
    }
}
