/*
 * Maps an NB package holding two optional lists of R rows: NBI rows are read as NetBalanceInfo and
 * NBA rows as NetBalance. Each table takes the same name constant as its annotation.
 */
package com.dorrebex.modules.netbalance.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = NetBalancePackage.NAME, strict = false)
public class NetBalancePackage extends BankingPackage {

	public static final String NAME = "NB";
	public static final String NET_BALANCE_INFO_TABLE_NAME = "NBI";
	public static final String NET_BALANCE_TABLE_NAME = "NBA";

	/**
	 * Both tables are built at construction, so each getter has a table before any XML is read.
	 */
	@ElementList(entry = "R", name = NET_BALANCE_INFO_TABLE_NAME, required = false)
	TableImpl<NetBalanceInfo> netBalanceInfoTable = new TableImpl<>(NET_BALANCE_INFO_TABLE_NAME);
	@ElementList(entry = "R", name = NET_BALANCE_TABLE_NAME, required = false)
	TableImpl<NetBalance> netBalanceTable = new TableImpl<>(NET_BALANCE_TABLE_NAME);

	public NetBalancePackage() {
		super(NAME);
	}

	public TableImpl<NetBalanceInfo> getNetBalanceInfoTable() {
		return netBalanceInfoTable;
	}

	public TableImpl<NetBalance> getNetBalanceTable() {
		return netBalanceTable;
	}
}
