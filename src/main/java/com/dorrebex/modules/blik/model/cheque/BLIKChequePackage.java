/*
 * Groups cheque rows and package summary rows under the BL root. Each list is read from its own
 * named element, with R as the tag for each row.
 */
package com.dorrebex.modules.blik.model.cheque;

import com.dorrebex.modules.common.model.PackageSummary;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "BL")
public class BLIKChequePackage extends BankingPackage {
	
	public static final String NAME = "BL";
	public static final String B_L_I_K_CHEQUE_TABLE_NAME = "BLC";
	public static final String PACKAGE_SUMMARY_TABLE_NAME = "PSU";
	
	@ElementList(entry = "R", name = B_L_I_K_CHEQUE_TABLE_NAME, required = false)
	TableImpl<BLIKCheque> bLIKChequeTable;
	
	@ElementList(entry = "R", name = PACKAGE_SUMMARY_TABLE_NAME, required = false)
	TableImpl<PackageSummary> packageSummaryTable;
	
	/**
	 * Both tables are built here so their getters return a table even when the matching element is
	 * missing from the input, because an optional list that is absent leaves the field as the
	 * constructor set it.
	 */
	public BLIKChequePackage(){
		super(NAME);
		this.bLIKChequeTable = new TableImpl<>(B_L_I_K_CHEQUE_TABLE_NAME);
		this.packageSummaryTable = new TableImpl<>(PACKAGE_SUMMARY_TABLE_NAME);
	}
	
	public TableImpl<BLIKCheque> getBLIKChequeTable() {
		return bLIKChequeTable;
	}
	
	public TableImpl<PackageSummary> getPackageSummaryTable() {
	    return packageSummaryTable;
    }
	
}
