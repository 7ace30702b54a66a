/*
 * Declares the DO package of deposit offers as four XML tables, each made of R entries: DOG for
 * DepositOfferGroup, DOR for DepositOffer, DOP for DepositOfferProgress and DOT for
 * DepositOfferType. Unlike the other deposit packages, it has no PDS page descriptor table. Any
 * table may be missing from the input because required is false.
 */
package com.dorrebex.modules.deposit.model.offer;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = DepositOfferPackage.NAME, strict = false)
public class DepositOfferPackage extends BankingPackage {

	/**
	 * Used as the root element name and also handed to BankingPackage in the constructor.
	 */
	public static final String NAME = "DO";

	public static final String DEPOSIT_OFFER_GROUP_TABLE_NAME = "DOG";

	public static final String DEPOSIT_OFFER_TABLE_NAME = "DOR";

	public static final String DEPOSIT_OFFER_PROGRESS_TABLE_NAME = "DOP";

	public static final String DEPOSIT_OFFER_TYPE_TABLE_NAME = "DOT";

	@ElementList(entry = "R", name = DEPOSIT_OFFER_GROUP_TABLE_NAME, required = false)
	TableImpl<DepositOfferGroup> depositOfferGroupTable = new TableImpl<DepositOfferGroup>(DEPOSIT_OFFER_GROUP_TABLE_NAME);

	@ElementList(entry = "R", name = DEPOSIT_OFFER_TABLE_NAME, required = false)
	TableImpl<DepositOffer> depositOfferTable = new TableImpl<DepositOffer>(DEPOSIT_OFFER_TABLE_NAME);

	@ElementList(entry = "R", name = DEPOSIT_OFFER_PROGRESS_TABLE_NAME, required = false)
	TableImpl<DepositOfferProgress> depositOfferProgressTable = new TableImpl<DepositOfferProgress>(DEPOSIT_OFFER_PROGRESS_TABLE_NAME);

	@ElementList(entry = "R", name = DEPOSIT_OFFER_TYPE_TABLE_NAME, required = false)
	TableImpl<DepositOfferType> depositOfferTypeTable = new TableImpl<DepositOfferType>(DEPOSIT_OFFER_TYPE_TABLE_NAME);

	/**
	 * The tables are created when the fields are initialized, so the getters return non-null
	 * tables on a newly constructed package.
	 */
	public DepositOfferPackage() {
		super(NAME);
	}

	public TableImpl<DepositOfferGroup> getDepositOfferGroupTable() {
		return depositOfferGroupTable;
	}

	public TableImpl<DepositOffer> getDepositOfferTable() {
		return depositOfferTable;
	}

	public TableImpl<DepositOfferProgress> getDepositOfferProgressTable() {
		return depositOfferProgressTable;
	}

	public TableImpl<DepositOfferType> getDepositOfferTypeTable() {
		return depositOfferTypeTable;
	}

}
