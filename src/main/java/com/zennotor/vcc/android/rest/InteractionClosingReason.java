/*
 * Lists the reasons an interaction can close, with codes 0 to 29 running in constant order with no
 * gaps. Gson reads and writes each constant as its code in string form, so JSON "13" maps to
 * AgentAbandoned. A static block copies every constant into a sparse array sized to
 * values().length once the constants exist, and valueOf(int) reads from that array.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum InteractionClosingReason {

	@SerializedName("0")
    ClientForced(0),
	@SerializedName("1")
    ClientInactivity(1),
	@SerializedName("2")
    Consultant(2),
	@SerializedName("3")
    Technical(3),
	@SerializedName("4")
    Timeout(4),
	@SerializedName("5")
    InitializationFailed(5),
	@SerializedName("6")
    SourceInteractionDisconnected(6),
	@SerializedName("7")
    ConsultantInactivity(7),
	@SerializedName("8")
    VideoInactivity(8),
	@SerializedName("9")
    SessionManagementTimeout(9),
	@SerializedName("10")
    SecondInteraction(10),
	@SerializedName("11")
    SessionExpiration(11),
	@SerializedName("12")
    SwitchToSecureBankChannel(12),
	@SerializedName("13")
    AgentAbandoned(13),
	@SerializedName("14")
    ServerShutdown(14),
	@SerializedName("15")
    RedirectionTargetNotSet(15),
	@SerializedName("16")
    PhoneAgent(16),
	@SerializedName("17")
    ExternalRouting(17),
	/**
	 * Constants with a prefix and underscore are separate entries with their own codes;
	 * Technical_TransferFailed is 19 and shares nothing with Technical, which is 3.
	 */
	@SerializedName("18")
    Technical_ClientConnectionIssues(18),
	@SerializedName("19")
    Technical_TransferFailed(19),
	@SerializedName("20")
    Technical_AgentConnectionIssues(20),
	@SerializedName("21")
    Technical_ClientApplicationShutDownInBackground(21),
	@SerializedName("22")
    Timeout_ContinuousChat(22),
	@SerializedName("23")
    NewEngagementTabSwitch(23),
	@SerializedName("24")
    IncorrectRoutingParameters(24),
	@SerializedName("25")
    EkycTimeout(25),
	@SerializedName("26")
    Technical_ChatbotForced(26),
	@SerializedName("27")
    MaximumInteractionLifetime_ContinuousChat(27),
	@SerializedName("28")
    MaximumInteractionLifetime_NonContinuousChat(28),
	@SerializedName("29")
    Technical_ServiceInvocationFailed(29);

    private final int value;
    /**
     * Keys are the int codes; if two constants shared a code, put would let the later one replace
     * the earlier.
     */
    private static SparseArrayCompat<InteractionClosingReason> map = new SparseArrayCompat<>(InteractionClosingReason.values().length);

    static {
        for (InteractionClosingReason elt : InteractionClosingReason.values()) {
            map.put(elt.getValue(), elt);
        }
    }

    public static InteractionClosingReason valueOf(int value) {
        // The sparse array finds the code by binary search; valueOf(30) or any negative code
        // returns null.
        return map.get(value);
    }

    InteractionClosingReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
