/*
 * Bundles three tables read together under one XML root: discount offers, page descriptors for
 * paging, and a package summary. Each table is created empty at construction with the same name as
 * its XML list element, whose rows are R entries. The getters return those table objects directly.
 */
package com.dorrebex.modules.discount.model;

import com.dorrebex.modules.common.model.PackageSummary;
import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DI", strict = false)
public class DiscountPackage extends BankingPackage {

    public static final String NAME = "DI";

    public static final String DISCOUNT_TABLE_NAME = "DIS";

    /**
     * The deposit search package uses the same element name for page descriptors, so both parse
     * PageDescriptor rows from a PDS list.
     */
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    public static final String PACKAGE_SUMMARY_TABLE_NAME = "PSU";

    @ElementList(entry = "R", name = DiscountPackage.DISCOUNT_TABLE_NAME, required = false)
    TableImpl<Discount> discountTable = new TableImpl<Discount>(DiscountPackage.DISCOUNT_TABLE_NAME);

    @ElementList(entry = "R", name = DiscountPackage.PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(DiscountPackage.PAGE_DESCRIPTOR_TABLE_NAME);

    @ElementList(entry = "R", name = DiscountPackage.PACKAGE_SUMMARY_TABLE_NAME, required = false)
    TableImpl<PackageSummary> packageSummaryTable = new TableImpl<>(DiscountPackage.PACKAGE_SUMMARY_TABLE_NAME);

    public DiscountPackage() {
        super(NAME);
    }

    public TableImpl<Discount> getDiscountTable() {
        return this.discountTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return this.pageDescriptorTable;
    }

    public TableImpl<PackageSummary> getPackageSummaryTable() {
        return this.packageSummaryTable;
    }
}
