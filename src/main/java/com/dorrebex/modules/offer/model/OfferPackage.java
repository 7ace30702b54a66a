/*
 * Models the "OL" package, a BankingPackage whose XML holds two optional lists: offer rows mapped
 * to OfferDetails and page descriptors mapped to PageDescriptor, with every row written as an "R"
 * element.
 */
package com.dorrebex.modules.offer.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="OL", strict = false)
public class OfferPackage extends BankingPackage {

    public static final String NAME = "OL";
    public static final String OFFER_DETAILS_TABLE_NAME = "OLI";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    /**
     * Each table is created empty by its initializer under the same name as its XML list, so the
     * getters return a table object, by reference, from the moment of construction.
     */
    @ElementList(name=OFFER_DETAILS_TABLE_NAME, entry = "R" ,required = false)
    TableImpl<OfferDetails> offerDetailsTable = new TableImpl<OfferDetails>(OFFER_DETAILS_TABLE_NAME);

    @ElementList(name=PAGE_DESCRIPTOR_TABLE_NAME, entry = "R" ,required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);


    public OfferPackage() {
        super(NAME);
    }

    public TableImpl<OfferDetails> getOfferDetailsTable() {
        return offerDetailsTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
