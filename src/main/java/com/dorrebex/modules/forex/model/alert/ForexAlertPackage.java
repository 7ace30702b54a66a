/*
 * Packages alert rows under the root element FA, reading each R entry of the optional FAI list
 * into a ForexAlert.
 */
package com.dorrebex.modules.forex.model.alert;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name=ForexAlertPackage.NAME, strict=false)
public class ForexAlertPackage extends BankingPackage {
	public static final String NAME = "FA";
	public static final String FOREX_ALERT_TABLE_NAME = "FAI";

	/**
	 * Starts empty, so a reply without FAI still yields a usable table.
	 */
	@ElementList(name = FOREX_ALERT_TABLE_NAME, entry = "R", required = false)
	TableImpl<ForexAlert> forexAlertTable = new TableImpl<ForexAlert>(FOREX_ALERT_TABLE_NAME);	

	public ForexAlertPackage() {
		super(NAME);
	}

	public TableImpl<ForexAlert> getForexAlertTable() {
		return forexAlertTable;
	}
}
