package eu.pelravex.mobilebanking.system.configuration;

import unnamed.ConfigItem;

/**
 * List-screen header settings: where the page descriptor's window title goes.
 */
public class eMobileBankingExtendedListConfig extends ConfigItem {

	public static final String CONFIG_KEY = "eu.pelravex.mobilebanking.system.configuration.eMobileBankingExtendedListConfig";

	/**
	 * TITLE_FROM_PDS: the descriptor's title replaces the window title; SUBTITLE_FROM_PDS: it goes
	 * under the title, in the title bar.
	 */
	public enum HeaderTittleType {
		TITLE_FROM_PDS,
		SUBTITLE_FROM_PDS
	}

	private final HeaderTittleType headerTitleType;

	public eMobileBankingExtendedListConfig() {
		this(HeaderTittleType.TITLE_FROM_PDS);
	}

	public eMobileBankingExtendedListConfig(HeaderTittleType headerTitleType) {
		super(CONFIG_KEY);
		this.headerTitleType = headerTitleType;
	}

	public HeaderTittleType getHeaderTitleType() {
		return headerTitleType;
	}
}
