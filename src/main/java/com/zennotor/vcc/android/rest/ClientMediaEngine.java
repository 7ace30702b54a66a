/*
 * Lists the media engine codes 0 to 8 as constants. Gson serializes each one as its quoted number,
 * and valueOf(int) turns a raw code back into a constant through a table built at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientMediaEngine {

    @SerializedName("0")
    None(0),
    @SerializedName("1")
    SilverlightHttp(1),
    @SerializedName("2")
    SilverlightTcp(2),
    @SerializedName("3")
    Vp8Http(3),
    @SerializedName("4")
    Vp8Wss(4),
    @SerializedName("5")
    Vp8Tcp(5),
    @SerializedName("6")
    WebRtcTcp(6),
    @SerializedName("7")
    WebRtcTls(7),
    @SerializedName("8")
    WebRtcUdp(8);


    private final int value;

    /**
     * Each code in the constructors is distinct, so each put adds a new key. A repeated code would
     * make the later constant replace the earlier one in the lookup.
     */
    private static SparseArrayCompat<ClientMediaEngine> map = new SparseArrayCompat<>(ClientMediaEngine.values().length);

    static {
        for (ClientMediaEngine status : ClientMediaEngine.values()) {
            map.put(status.getValue(), status);
        }
    }

    private ClientMediaEngine(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for codes outside 0 to 8, for example 9.
     */
    public static ClientMediaEngine valueOf(int connType) {
        return map.get(connType);
    }
}
