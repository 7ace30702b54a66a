/*
 * Holds the single InteractionType value that a request for init parameters names; nothing checks
 * it, so it may be null.
 */
package com.zennotor.vcc.android.rest;

public class GetInitParamsForInteractionTypeRequest {
	private InteractionType InteractionType;

	public InteractionType getInteractionType() {
		return InteractionType;
	}

	public void setInteractionType(InteractionType paramInteractionType) {
		InteractionType = paramInteractionType;
	}

	public String toString() {
		return "GetInitParamsForInteractionTypeRequest: [InteractionType: " + this.InteractionType + "]";
	}
}
