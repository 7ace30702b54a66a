/*
 * Root of the "PF" document, gathering three optional lists of R entries: PFI rows as
 * PortfolioElement, PKG rows as PortfolioPackageInfo and PDS rows as PageDescriptor. Each list
 * goes into a TableImpl named after its list element. NAME is passed to the BankingPackage
 * constructor and matches the @Root name.
 */
package com.dorrebex.modules.portfolio.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PF", strict = false)
public class PortfolioPackage extends BankingPackage {

	public static final String NAME = "PF";
	public static final String PORTFOLIO_PACKAGE_INFO_TABLE_NAME = "PKG";
	public static final String PORTFOLIO_ELEMENT_TABLE_NAME = "PFI";
	/**
	 * This is the same list name CurrentOrderPackage uses, so both packages read page descriptors
	 * from a PDS element.
	 */
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	/**
	 * The fields follow a different order than the constants, which is harmless because Simple
	 * matches each list by its name.
	 */
	@ElementList(entry = "R", name = PORTFOLIO_ELEMENT_TABLE_NAME, required = false)
	TableImpl<PortfolioElement> portfolioElementTable = new TableImpl<PortfolioElement>(PORTFOLIO_ELEMENT_TABLE_NAME);

	@ElementList(entry = "R", name = PORTFOLIO_PACKAGE_INFO_TABLE_NAME, required = false)
	TableImpl<PortfolioPackageInfo> portfolioPackageInfoTable = new TableImpl<PortfolioPackageInfo>(PORTFOLIO_PACKAGE_INFO_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public PortfolioPackage() {
		super(NAME);
	}

	public TableImpl<PortfolioElement> getPortfolioElementTable() {
		return portfolioElementTable;
	}

	public TableImpl<PortfolioPackageInfo> getPortfolioPackageInfoTable() {
		return portfolioPackageInfoTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
