/*
 * Card history configuration registered under ACTIVITY_CONFIG_NAME. Its sort type is fixed at
 * BOOK_DATE.
 */
package eu.pelravex.mobilebanking.system.configuration;

import unnamed.ConfigBase;

/**
 * <p><pre>
 * sortType = OPERATION_DATE, BOOK_DATE; default = BOOK_DATE
 * </pre></p>
 */
public class CardHistoryConfig extends ConfigBase {
	public CardHistoryConfig() {
		super(ACTIVITY_CONFIG_NAME);
	}

	public static final String ACTIVITY_CONFIG_NAME = "eu.pelravex.mobilebanking.system.configuration.eActivityConfig";

	public CardHistorySortType getSortType() {
		// Returns a constant, so OPERATION_DATE is never produced here.
		return CardHistorySortType.BOOK_DATE;
	}

	public enum CardHistorySortType {
		BOOK_DATE, OPERATION_DATE
	}
}
