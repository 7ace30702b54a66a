/*
 * Maps the GD element into a BankingPackage with three tables, each row written as an R element.
 * GDI rows become DynamicDetailsItem, GDH rows DynamicDetailsHeader and PDS rows PageDescriptor.
 * Each table field is initialised to an empty TableImpl named by the same constant as its XML
 * element, so the getters have a table object before reading. Items and headers arrive in separate
 * tables, and any link between them goes through the item's headerID text.
 */
package com.dorrebex.modules.common.model.dynamicdetails;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = DynamicDetailsPackage.NAME, strict = false)
public class DynamicDetailsPackage extends BankingPackage {

    public static final String NAME = "GD";

    public static final String DYNAMIC_DETAILS_ITEM_TABLE_NAME = "GDI";
    public static final String DYNAMIC_DETAILS_HEADER_TABLE_NAME = "GDH";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    public DynamicDetailsPackage() {
        super(NAME);
    }

    @ElementList(entry = "R", name = DYNAMIC_DETAILS_ITEM_TABLE_NAME, required = false)
    TableImpl<DynamicDetailsItem> dynamicDetailsItemTable = new TableImpl<DynamicDetailsItem>(DYNAMIC_DETAILS_ITEM_TABLE_NAME);

    @ElementList(entry = "R", name = DYNAMIC_DETAILS_HEADER_TABLE_NAME, required = false)
    TableImpl<DynamicDetailsHeader> dynamicDetailsHeaderTable = new TableImpl<DynamicDetailsHeader>(DYNAMIC_DETAILS_HEADER_TABLE_NAME);

    /**
     * PDS rows reuse the shared PageDescriptor, so its C0 to C8 mapping and its null-when-missing
     * getters apply here as well.
     */
    @ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

    public TableImpl<DynamicDetailsItem> getDynamicDetailsItemTable() {
        return dynamicDetailsItemTable;
    }

    public TableImpl<DynamicDetailsHeader> getDynamicDetailsHeaderTable() {
        return dynamicDetailsHeaderTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
