package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

/**
 * Number 5 is skipped, so from WebApi on ordinal() and getValue() differ: WebApi has ordinal 5 but
 * value 6.
 */
public enum ClientPlatform {

    @c_2("0")
    PcSilverlight(0),
    @c_2("1")
    MobileAndroid(1),
    @c_2("2")
    MobileIos(2),
    @c_2("3")
    PcHtml(3),
    @c_2("4")
    WindowsPhone(4),
    @c_2("6")
    WebApi(6),
    @c_2("7")
    WhatsApp(7),
    @c_2("8")
    Pelvitor(8),
    @c_2("9")
    WebApiMobile(9),
    @c_2("10")
    ActiveAIChatbot(10);


    private final int value;

    private static T_2<ClientPlatform> map = new T_2<>(ClientPlatform.values().length);

    static {
        for (ClientPlatform status : ClientPlatform.values()) {
            map.l(status.getValue(), status);
        }
    }

    private ClientPlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Look up by number here rather than by index into values(). The number 5 has no constant.
     */
    public static ClientPlatform valueOf(int connType) {
        return map.e(connType);
    }
}
