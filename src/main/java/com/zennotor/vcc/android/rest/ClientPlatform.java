/*
 * Maps client platform codes to constants. Gson uses the quoted numbers as JSON values, and
 * valueOf(int) uses a table built at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientPlatform {

    @SerializedName("0")
    PcSilverlight(0),
    @SerializedName("1")
    MobileAndroid(1),
    @SerializedName("2")
    MobileIos(2),
    @SerializedName("3")
    PcHtml(3),
    @SerializedName("4")
    WindowsPhone(4),
    /**
     * No constant has code 5. valueOf(5) returns null, and Gson's enum adapter also yields null
     * when it reads "5".
     */
    @SerializedName("6")
    WebApi(6),
    @SerializedName("7")
    WhatsApp(7),
    @SerializedName("8")
    Pelvitor(8),
    @SerializedName("9")
    WebApiMobile(9),
    @SerializedName("10")
    ActiveAIChatbot(10);


    private final int value;

    private static SparseArrayCompat<ClientPlatform> map = new SparseArrayCompat<>(ClientPlatform.values().length);

    static {
        for (ClientPlatform status : ClientPlatform.values()) {
            map.put(status.getValue(), status);
        }
    }

    private ClientPlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Looks the code up in the table. Any code without a constant, such as 5 or 11, returns null.
     */
    public static ClientPlatform valueOf(int connType) {
        return map.get(connType);
    }
}
