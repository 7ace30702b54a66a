/*
 * Maps the per-channel workgroup report columns to ordering codes 0 to 33. Each code is also its
 * Gson name. A static map built once at class load turns a code back into a constant through
 * valueOf(int), and getValue goes the other way.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByWorkgroupChannelWiseColumn {

    /**
     * After DateStarting, codes 1 to 33 come in video, audio, chat triples, for example 7, 8, 9
     * for the abandoned calls. Names shared with OrderByAgentChannelWiseColumn carry different
     * codes: AbandonedVideoCalls is 7 here and 4 there.
     */
    @SerializedName("0")
    DateStarting(0),
    @SerializedName("1")
    OfferedVideoCalls(1),
    @SerializedName("2")
    OfferedAudioCalls(2),
    @SerializedName("3")
    OfferedChatCalls(3),
    @SerializedName("4")
    AnsweredVideoCalls(4),
    @SerializedName("5")
    AnsweredAudioCalls(5),
    @SerializedName("6")
    AnsweredChatCalls(6),
    @SerializedName("7")
    AbandonedVideoCalls(7),
    @SerializedName("8")
    AbandonedAudioCalls(8),
    @SerializedName("9")
    AbandonedChatCalls(9),
    @SerializedName("10")
    AvgVideoWaitTime(10),
    @SerializedName("11")
    AvgAudioWaitTime(11),
    @SerializedName("12")
    AvgChatWaitTime(12),
    @SerializedName("13")
    AvgVideoTalkTime(13),
    @SerializedName("14")
    AvgAudioTalkTime(14),
    @SerializedName("15")
    AvgChatTalkTime(15),
    @SerializedName("16")
    AvgVideoHoldTime(16),
    @SerializedName("17")
    AvgAudioHoldTime(17),
    @SerializedName("18")
    AvgChatHoldTime(18),
    @SerializedName("19")
    MaxVideoDelay(19),
    @SerializedName("20")
    MaxAudioDelay(20),
    @SerializedName("21")
    MaxChatDelay(21),
    @SerializedName("22")
    UpgradedVideoCalls(22),
    @SerializedName("23")
    UpgradedAudioCalls(23),
    @SerializedName("24")
    UpgradedChatCalls(24),
    @SerializedName("25")
    PercentageACDVideoTime(25),
    @SerializedName("26")
    PercentageACDAudioTime(26),
    @SerializedName("27")
    PercentageACDChatTime(27),
    @SerializedName("28")
    PercentageAnsweredVideoCalls(28),
    @SerializedName("29")
    PercentageAnsweredAudioCalls(29),
    @SerializedName("30")
    PercentageAnsweredChatCalls(30),
    @SerializedName("31")
    TransferredVideo(31),
    @SerializedName("32")
    TransferredAudio(32),
    @SerializedName("33")
    TransferredChat(33),
    ;

    /**
     * Must be declared above the static block, which fills it in text order during class loading.
     */
    private static SparseArrayCompat<OrderByWorkgroupChannelWiseColumn> map = new SparseArrayCompat<>(values().length);

    static {
        for (OrderByWorkgroupChannelWiseColumn pageType : OrderByWorkgroupChannelWiseColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByWorkgroupChannelWiseColumn(int value) {
        this.value = value;
    }

    /**
     * For example, valueOf(25) gives PercentageACDVideoTime and valueOf(34) gives null.
     */
    public static OrderByWorkgroupChannelWiseColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
