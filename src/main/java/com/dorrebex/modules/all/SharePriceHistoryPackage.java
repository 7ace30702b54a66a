/*
 * Package rooted at SH holding SharePriceHistory rows; the R entries of the SPH list fill
 * sharePriceHistoryTable.
 */
package com.dorrebex.modules.all;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SH", strict = false)
public class SharePriceHistoryPackage extends BankingPackage {

	public static final String NAME = "SH";
	public static final String SHARE_PRICE_HISTORY_TABLE_NAME = "SPH";
	
	/**
	 * The literal SPH repeats SHARE_PRICE_HISTORY_TABLE_NAME; changing only one would make the XML
	 * list name and the table name differ.
	 */
	@ElementList(entry = "R", required = false, name = "SPH")
	TableImpl<SharePriceHistory> sharePriceHistoryTable = new TableImpl<SharePriceHistory>(SHARE_PRICE_HISTORY_TABLE_NAME);
	
	public SharePriceHistoryPackage() {
		super(NAME);
	}
	
	public TableImpl<SharePriceHistory> getSharePriceHistoryTable() {
		return sharePriceHistoryTable;
	}
}
