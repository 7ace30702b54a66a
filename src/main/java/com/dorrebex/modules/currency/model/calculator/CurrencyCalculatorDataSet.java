/*
 * Wraps currency calculator results as a DataSet: the root element CE holds the list CER, and its
 * R entries are each read into a CurrencyCalculator.
 */
package com.dorrebex.modules.currency.model.calculator;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = CurrencyCalculatorDataSet.NAME, strict = false)
public class CurrencyCalculatorDataSet extends DataSet {
	
	public static final String NAME = "CE";
	public static final String CURRENCY_CALCULATOR_TABLE_NAME = "CER";
	
	/**
	 * The table is named with the same constant as the list, so the XML name and the table name
	 * stay in step; the list itself may be absent.
	 */
	@ElementList(name = CURRENCY_CALCULATOR_TABLE_NAME, entry = "R", required = false)
	TableImpl<CurrencyCalculator> currencyCalculatorTable = new TableImpl<CurrencyCalculator>(CURRENCY_CALCULATOR_TABLE_NAME);
	
	public CurrencyCalculatorDataSet() {
		super(NAME);
	}
	
	public TableImpl<CurrencyCalculator> getCurrencyCalculatorTable() {
		return currencyCalculatorTable;
	}
}
