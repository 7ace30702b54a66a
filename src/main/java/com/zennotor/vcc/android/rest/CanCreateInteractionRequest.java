/*
 * Request pairing a ban identifier string with an execution mode enum; both are nullable and set
 * independently through plain setters.
 */
package com.zennotor.vcc.android.rest;

public class CanCreateInteractionRequest {

	private String BanIdentifier;
	private ClientExecutionMode Mode;

	public String getBanIdentifier() {
		return BanIdentifier;
	}

	public ClientExecutionMode getMode() {
		return Mode;
	}

	public void setBanIdentifier(String banIdentifier) {
		BanIdentifier = banIdentifier;
	}

	public void setMode(ClientExecutionMode mode) {
		Mode = mode;
	}

	@Override
	public String toString() {
		StringBuilder sbCanCreateInteractionRequest = new StringBuilder("CanCreateInteractionRequest: [");
		// Prints Mode before BanIdentifier, the reverse of field order.
		return sbCanCreateInteractionRequest.append("Mode: ").append(Mode).append(", BanIdentifier: ").append(BanIdentifier).append("]").toString();
	}
}
