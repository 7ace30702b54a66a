/*
 * Wraps balance indicator settings rows under an XML root named IS, with one optional child list
 * named ISS. Each row in that list is an R element.
 */
package com.dorrebex.modules.indicator.model.settings;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "IS", strict = false)
public class BalanceIndicatorSettingsPackage extends BankingPackage {
	public static final String NAME = "IS";
	public static final String BALANCE_INDICATOR_SETTINGS_TABLE_NAME = "ISS";

	/**
	 * When ISS is missing, the field keeps the table created here with the ISS name, so
	 * getBalanceIndicatorSettingsTable does not return null for that reason.
	 */
	@ElementList(entry = "R", name = BALANCE_INDICATOR_SETTINGS_TABLE_NAME, required = false)
	TableImpl<BalanceIndicatorSettings> balanceIndicatorSettingsTable = new TableImpl<BalanceIndicatorSettings>(BALANCE_INDICATOR_SETTINGS_TABLE_NAME);

	public BalanceIndicatorSettingsPackage() {
		super(NAME);
	}

	public TableImpl<BalanceIndicatorSettings> getBalanceIndicatorSettingsTable() {
		return balanceIndicatorSettingsTable;
	}
}
