/*
 * Package rooted at SC that collects SharePriceChange rows. Each R entry in the SPC list becomes
 * one row of sharePriceChangeTable, which is created in the field initializer and so is non-null
 * from construction.
 */
package com.dorrebex.modules.all;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SC", strict = false)
public class SharePriceChangePackage extends BankingPackage {

	public static final String NAME = "SC";
	public static final String SHARE_PRICE_CHANGE_TABLE_NAME = "SPC";

	@ElementList(entry = "R", required = false, name = "SPC")
	TableImpl<SharePriceChange> sharePriceChangeTable = new TableImpl<SharePriceChange>(SHARE_PRICE_CHANGE_TABLE_NAME);

	public SharePriceChangePackage() {
		super(NAME);
	}

	public TableImpl<SharePriceChange> getSharePriceChangeTable() {
		return sharePriceChangeTable;
	}
}
