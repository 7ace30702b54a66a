/*
 * Packages a table of InvescmentProductsValuationChange rows under the root PC. The constructor
 * passes NAME to BankingPackage, and the getter returns the table that holds the parsed rows.
 */
package com.dorrebex.modules.investment.model.product.valuationchange;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = InvescmentProductsValuationChangeHistoryPackage.NAME, strict = false)
public class InvescmentProductsValuationChangeHistoryPackage extends BankingPackage {

	public static final String INVESCMENT_PRODUCTS_VALUATION_CHANGE_TABLE_NAME = "PCH";
	public static final String NAME = "PC";

	/**
	 * Each row arrives as an R entry inside a PCH list element. The list is optional, and the
	 * table carries the same PCH name as the XML element it is read from.
	 */
	@ElementList(name = INVESCMENT_PRODUCTS_VALUATION_CHANGE_TABLE_NAME, entry = "R", required = false)
	TableImpl<InvescmentProductsValuationChange> invescmentProductsValuationChangeTable = new TableImpl<InvescmentProductsValuationChange>(
			INVESCMENT_PRODUCTS_VALUATION_CHANGE_TABLE_NAME);


	public InvescmentProductsValuationChangeHistoryPackage() {
		super(NAME);
	}


	public TableImpl<InvescmentProductsValuationChange> getInvescmentProductsValuationChangeTable() {
		return invescmentProductsValuationChangeTable;
	}
}
