/*
 * Wraps the LO package, which gathers four row tables for one asset, each row element named R:
 * quote details in LOD, buy offers in LOB, sell offers in LOS and page descriptors in PDS. The
 * superclass receives the same name that is used as the root element. Tables are built when the
 * package is constructed, so a response that omits one leaves that prebuilt table in place, and
 * its getter returns it instead of null.
 */
package com.dorrebex.modules.broker.model.stock.offers;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LO", strict = false)
public class AssetOffersPackage extends BankingPackage {

    public static final String NAME = "LO";
    public static final String BUY_ASSET_OFFER_TABLE_NAME = "LOB";
    public static final String SELL_ASSET_OFFER_TABLE_NAME = "LOS";
    public static final String ASSET_OFFER_DETAILS_TABLE_NAME = "LOD";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    /**
     * The declaration order differs from the order of the constants, and parsing matches each list
     * by its element name.
     */
    @ElementList(entry = "R", name = ASSET_OFFER_DETAILS_TABLE_NAME, required = false)
    TableImpl<AssetOfferDetails> assetOfferDetailsTable = new TableImpl<AssetOfferDetails>(ASSET_OFFER_DETAILS_TABLE_NAME);
    @ElementList(entry = "R", name = BUY_ASSET_OFFER_TABLE_NAME, required = false)
    TableImpl<BuyAssetOffer> buyAssetOfferTable = new TableImpl<BuyAssetOffer>(BUY_ASSET_OFFER_TABLE_NAME);
    @ElementList(entry = "R", name = SELL_ASSET_OFFER_TABLE_NAME, required = false)
    TableImpl<SellAssetOffer> sellAssetOfferTable = new TableImpl<SellAssetOffer>(SELL_ASSET_OFFER_TABLE_NAME);
    @ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

    public AssetOffersPackage() {
	super(NAME);
    }

    public TableImpl<AssetOfferDetails> getAssetOfferDetailsTable() {
	return assetOfferDetailsTable;
    }

    public TableImpl<BuyAssetOffer> getBuyAssetOfferTable() {
	return buyAssetOfferTable;
    }

    public TableImpl<SellAssetOffer> getSellAssetOfferTable() {
	return sellAssetOfferTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
	return pageDescriptorTable;
    }

}
