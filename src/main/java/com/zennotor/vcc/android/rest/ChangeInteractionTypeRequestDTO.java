/*
 * Adds a change reason to the base interaction type change; this ChangeReason field is its own,
 * separate from the one in ChangeInteractionTypePermissionDTO, because the two classes are
 * siblings.
 */
package com.zennotor.vcc.android.rest;

public class ChangeInteractionTypeRequestDTO extends ChangeInteractionTypeDTO {

	private ChangeInteractionTypeReason ChangeReason;

	public ChangeInteractionTypeReason getChangeReason() {
		return ChangeReason;
	}

	public void setChangeReason(ChangeInteractionTypeReason changeReason) {
		ChangeReason = changeReason;
	}

	@Override
	public String toString() {
		StringBuilder sbChangeInteractionTypeRequestDTO = new StringBuilder("ChangeInteractionTypeRequestDTO: [");
		return sbChangeInteractionTypeRequestDTO.append("ChangeReason: ").append(ChangeReason).append(", [").append(super.toString()).append("]]").toString();
	}
}
