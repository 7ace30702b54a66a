/*
 * Wraps a list of InvestmentProduct rows under a package root named by NAME. The constructor hands
 * that name to BankingPackage, and the getter returns the table.
 */
package com.dorrebex.modules.investment.model.product;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = InvestmentProductPackage.NAME, strict = false)
public class InvestmentProductPackage extends BankingPackage {

	public static final String INVESTMENT_PRODUCT_TABLE_NAME = "IWP";
	public static final String NAME = "IP";

	/**
	 * Read from an optional list element named IWP with one R child per product. The table is
	 * created under the same name, so a new package already has an object to return.
	 */
	@ElementList(name = INVESTMENT_PRODUCT_TABLE_NAME, entry = "R", required = false)
	TableImpl<InvestmentProduct> investmentProductTable = new TableImpl<InvestmentProduct>(INVESTMENT_PRODUCT_TABLE_NAME);


	public InvestmentProductPackage() {
		super(NAME);
	}


	public TableImpl<InvestmentProduct> getInvestmentProductTable() {
		return investmentProductTable;
	}
}
