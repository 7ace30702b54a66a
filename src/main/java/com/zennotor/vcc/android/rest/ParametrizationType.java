/*
 * Enumerates the kinds of parametrization data as codes 0 to 19, with each constant's Gson name
 * equal to its code. A static map filled after all constants exist serves valueOf(int), and
 * getValue returns the code.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ParametrizationType {

    /**
     * 0 is a constant here, so valueOf(0) gives Unknown rather than null; only codes outside 0 to
     * 19 give null.
     */
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    ConversationSubject(1),

    @SerializedName("2")
    Workgroup(2),

    @SerializedName("3")
    Redirections(3),

    @SerializedName("4")
    Settings(4),

    @SerializedName("5")
    AgentResources(5),

    @SerializedName("6")
    Profile(6),

    @SerializedName("7")
    ApplicationText(7),

    @SerializedName("8")
    Avatars(8),

    @SerializedName("9")
    StaticAds(9),

    @SerializedName("10")
    VideoAds(10),

    @SerializedName("11")
    Files(11),

    @SerializedName("12")
    Survey(12),

    @SerializedName("13")
    Links(13),

    @SerializedName("14")
    Answers(14),

    @SerializedName("15")
    Parameters(15),

    @SerializedName("16")
    CannedMessages(16),

    @SerializedName("17")
    ApplicationFile(17),

    @SerializedName("18")
    LegalHold(18),

    @SerializedName("19")
    SensitiveMessage(19),
            ;

    private final int value;

    ParametrizationType(int value) {
        this.value = value;
    }

    /**
     * Declared before the static block that fills it, because static initializers run top to
     * bottom and a block placed above this field would find it null.
     */
    private static SparseArrayCompat<ParametrizationType> map = new SparseArrayCompat<>(values().length);
    static {
        for (ParametrizationType pageType : ParametrizationType.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    /**
     * For example, valueOf(16) gives CannedMessages and valueOf(20) gives null.
     */
    public static ParametrizationType valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
