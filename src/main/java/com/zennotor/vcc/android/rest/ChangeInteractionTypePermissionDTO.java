/*
 * Extends the interaction type change with whether permission was granted, whether it came from
 * the widget, and a reason enum; toString prints these first and then nests the parent's text.
 */
package com.zennotor.vcc.android.rest;

public class ChangeInteractionTypePermissionDTO extends ChangeInteractionTypeDTO {

	/**
	 * The flags are boxed, so null means unset; a check such as if (getIsPermissionGranted())
	 * throws NullPointerException when nothing was set.
	 */
	private Boolean IsPermissionGranted;
	private Boolean IsFromWidget;
	private ChangeInteractionTypeReason ChangeReason;

	public ChangeInteractionTypeReason getChangeReason() {
		return ChangeReason;
	}

	public Boolean getIsFromWidget() {
		return IsFromWidget;
	}

	public Boolean getIsPermissionGranted() {
		return IsPermissionGranted;
	}

	public void setChangeReason(ChangeInteractionTypeReason changeReason) {
		ChangeReason = changeReason;
	}

	public void setIsFromWidget(Boolean isFromWidget) {
		IsFromWidget = isFromWidget;
	}

	public void setIsPermissionGranted(Boolean isPermissionGranted) {
		IsPermissionGranted = isPermissionGranted;
	}

	@Override
	public String toString() {
		StringBuilder sbChangeInteractionTypePermissionDTO = new StringBuilder("ChangeInteractionTypePermissionDTO: [");
		return sbChangeInteractionTypePermissionDTO.append("IsPermissionGranted: ").append(IsPermissionGranted).append(", IsFromWidget: ").append(IsFromWidget).append(", ChangeReason: ").append(ChangeReason).append(", [").append(super.toString()).append("]]").toString();
	}
}
