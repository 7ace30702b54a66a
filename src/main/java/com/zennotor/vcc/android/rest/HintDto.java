/*
 * Pairs a hint text key with a Boolean telling whether to show the hint; the two are independent
 * and either may be null.
 */
package com.zennotor.vcc.android.rest;

public class HintDto {
	private String DisplayedHintTextKey;
	/**
	 * Boxed, so an unset value is null rather than false.
	 */
	private Boolean ShowHint;

	public String getDisplayedHintTextKey() {
		return DisplayedHintTextKey;
	}

	public Boolean getShowHint() {
		return ShowHint;
	}

	public void setDisplayedHintTextKey(String paramString) {
		DisplayedHintTextKey = paramString;
	}

	public void setShowHint(Boolean paramBoolean) {
		ShowHint = paramBoolean;
	}

	public String toString() {
		return "HintDto: [DisplayedHintTextKey: " + this.DisplayedHintTextKey + ", ShowHint: " + this.ShowHint + "]";
	}
}
