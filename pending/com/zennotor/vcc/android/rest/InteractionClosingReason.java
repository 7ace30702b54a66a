package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

public enum InteractionClosingReason {

	/**
	 * The numbers run from 0 to 29 in declaration order. New constants need a fresh number and a
	 * matching annotation string.
	 */
	@c_2("0")
    ClientForced(0),
	@c_2("1")
    ClientInactivity(1),
	@c_2("2")
    Consultant(2),
	@c_2("3")
    Technical(3),
	@c_2("4")
    Timeout(4),
	@c_2("5")
    InitializationFailed(5),
	@c_2("6")
    SourceInteractionDisconnected(6),
	@c_2("7")
    ConsultantInactivity(7),
	@c_2("8")
    VideoInactivity(8),
	@c_2("9")
    SessionManagementTimeout(9),
	@c_2("10")
    SecondInteraction(10),
	@c_2("11")
    SessionExpiration(11),
	@c_2("12")
    SwitchToSecureBankChannel(12),
	@c_2("13")
    AgentAbandoned(13),
	@c_2("14")
    ServerShutdown(14),
	@c_2("15")
    RedirectionTargetNotSet(15),
	@c_2("16")
    PhoneAgent(16),
	@c_2("17")
    ExternalRouting(17),
	@c_2("18")
    Technical_ClientConnectionIssues(18),
	@c_2("19")
    Technical_TransferFailed(19),
	@c_2("20")
    Technical_AgentConnectionIssues(20),
	@c_2("21")
    Technical_ClientApplicationShutDownInBackground(21),
	@c_2("22")
    Timeout_ContinuousChat(22),
	@c_2("23")
    NewEngagementTabSwitch(23),
	@c_2("24")
    IncorrectRoutingParameters(24),
	@c_2("25")
    EkycTimeout(25),
	@c_2("26")
    Technical_ChatbotForced(26),
	@c_2("27")
    MaximumInteractionLifetime_ContinuousChat(27),
	@c_2("28")
    MaximumInteractionLifetime_NonContinuousChat(28),
	@c_2("29")
    Technical_ServiceInvocationFailed(29);

    private final int value;
    /**
     * One entry is stored for each of the 30 constants.
     */
    private static T_2<InteractionClosingReason> map = new T_2<>(InteractionClosingReason.values().length);

    static {
        for (InteractionClosingReason elt : InteractionClosingReason.values()) {
            map.l(elt.getValue(), elt);
        }
    }

    /**
     * Takes the numeric value. For example, valueOf(29) is looked up in map, not through
     * valueOf("29").
     */
    public static InteractionClosingReason valueOf(int value) {
        return map.e(value);
    }

    InteractionClosingReason(int value) {
        this.value = value;
    }

    /**
     * Use getValue() rather than ordinal() when exchanging this number. They agree only while the
     * order stays unchanged.
     */
    public int getValue() {
        return value;
    }
    
}
