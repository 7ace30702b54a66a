/*
 * Models the "OF" package on the same pattern as the offer package: OfferForYou rows under "OFI"
 * and page descriptors under "PDS", with each row written as an "R" element.
 */
package com.dorrebex.modules.offerforyou.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="OF", strict = false)
public class OfferForYouPackage extends BankingPackage {

    public static final String NAME = "OF";
    public static final String OFFER_FOR_YOU_TABLE_NAME = "OFI";
    /**
     * "PDS" is written out as a literal in each package class rather than shared, so changing it
     * here changes only this package's list name.
     */
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    @ElementList(name=OFFER_FOR_YOU_TABLE_NAME, entry = "R" ,required = false)
    TableImpl<OfferForYou> offerForYouTable = new TableImpl<OfferForYou>(OFFER_FOR_YOU_TABLE_NAME);

    @ElementList(name=PAGE_DESCRIPTOR_TABLE_NAME, entry = "R" ,required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);


    public OfferForYouPackage() {
        super(NAME);
    }

    public TableImpl<OfferForYou> getOfferForYouTable() {
        return offerForYouTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
