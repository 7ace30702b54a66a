/*
 * Wraps promotion rows in a package whose root element is AP and whose table element is API, with
 * each row stored as an R entry.
 */
package com.dorrebex.modules.actualpromotions;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ActualPromotionPackage.NAME, strict = false)
public class ActualPromotionPackage extends BankingPackage {

	public static final String NAME = "AP";

	public static final String ACTUAL_PROMOTION_TABLE_NAME = "API";

	@ElementList(entry = "R", name = ACTUAL_PROMOTION_TABLE_NAME, required = false)
	TableImpl<ActualPromotion> actualPromotionTable;

	/**
	 * Creating the table here keeps getActualPromotionTable non-null when the XML has no API
	 * element.
	 */
	public ActualPromotionPackage() {
		super(NAME);
		actualPromotionTable = new TableImpl<>(ACTUAL_PROMOTION_TABLE_NAME);
	}

	public TableImpl<ActualPromotion> getActualPromotionTable() {
		return actualPromotionTable;
	}
}
