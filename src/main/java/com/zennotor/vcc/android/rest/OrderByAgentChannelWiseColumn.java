/*
 * Maps the columns of the per-channel agent report to the integer codes used to order its results.
 * Each code is also the constant's Gson name, so a constant is written to JSON as the text of its
 * number. A static SparseArrayCompat, filled once when the class loads, turns a number back into a
 * constant through valueOf(int), and getValue gives the number for the other direction.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByAgentChannelWiseColumn {

    /**
     * Each annotation string equals the constructor argument, so the JSON text and getValue agree,
     * and the two must be changed together. Codes run from 0 to 44 with no gaps, and 1 to 36 come
     * in video, audio, chat triples such as 4, 5, 6 for the abandoned calls.
     */
    @SerializedName("0")
    DateStarting(0),
    @SerializedName("1")
    ACDVideoAnsweredChannelCalls(1),
    @SerializedName("2")
    ACDAudioAnsweredChannelCalls(2),
    @SerializedName("3")
    ACDChatAnsweredChannelCalls(3),
    @SerializedName("4")
    AbandonedVideoCalls(4),
    @SerializedName("5")
    AbandonedAudioCalls(5),
    @SerializedName("6")
    AbandonedChatCalls(6),
    @SerializedName("7")
    VideoCallsOffered(7),
    @SerializedName("8")
    AudioCallsOffered(8),
    @SerializedName("9")
    ChatCallsOffered(9),
    @SerializedName("10")
    AvgVideoTalkTime(10),
    @SerializedName("11")
    AvgAudioTalkTime(11),
    @SerializedName("12")
    AvgChatTalkTime(12),
    @SerializedName("13")
    AvgVideoWaitTime(13),
    @SerializedName("14")
    AvgAudioWaitTime(14),
    @SerializedName("15")
    AvgChatWaitTime(15),
    @SerializedName("16")
    AvgAutoVideoACWTime(16),
    @SerializedName("17")
    AvgAutoAudioACWTime(17),
    @SerializedName("18")
    AvgAutoChatACWTime(18),
    @SerializedName("19")
    ACDVideoTalkTime(19),
    @SerializedName("20")
    ACDAudioTalkTime(20),
    @SerializedName("21")
    ACDChatTalkTime(21),
    @SerializedName("22")
    AutoACWVideoTime(22),
    @SerializedName("23")
    AutoACWAudioTime(23),
    @SerializedName("24")
    AutoACWChatTime(24),
    @SerializedName("25")
    HeldVideoCalls(25),
    @SerializedName("26")
    HeldAudioCalls(26),
    @SerializedName("27")
    HeldChatCalls(27),
    @SerializedName("28")
    VideoHoldTime(28),
    @SerializedName("29")
    AudioHoldTime(29),
    @SerializedName("30")
    ChatHoldTime(30),
    @SerializedName("31")
    AvgVideoHoldTime(31),
    @SerializedName("32")
    AvgAudioHoldTime(32),
    @SerializedName("33")
    AvgChatHoldTime(33),
    @SerializedName("34")
    UpgradedVideoCalls(34),
    @SerializedName("35")
    UpgradedAudioCalls(35),
    @SerializedName("36")
    UpgradedChatCalls(36),
    @SerializedName("37")
    AvailTime(37),
    @SerializedName("38")
    IdleTime(38),
    @SerializedName("39")
    OccupiedTime(39),
    @SerializedName("40")
    LoggedInTime(40),
    @SerializedName("41")
    AUXTime(41),
    @SerializedName("42")
    NotAvailable(42),
    @SerializedName("43")
    TotalResponsesByAgent(43),
    @SerializedName("44")
    AverageFirstResponseTime(44);
    /**
     * Sized to the constant count so filling it needs no growth. It must stay above the static
     * block, because static initializers run in text order and the block would otherwise find a
     * null map.
     */
    private static SparseArrayCompat<OrderByAgentChannelWiseColumn> map = new SparseArrayCompat<>(values().length);

    static {
        // Runs after every constant exists, since enum constants are created before later static
        // code; if two constants shared a code, only the last one would stay under that key.
        for (OrderByAgentChannelWiseColumn pageType : OrderByAgentChannelWiseColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByAgentChannelWiseColumn(int value) {
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String), which matches constant names, so valueOf("3") throws
     * IllegalArgumentException while valueOf(3) gives ACDChatAnsweredChannelCalls; a code with no
     * constant, such as 45, returns null.
     */
    public static OrderByAgentChannelWiseColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
