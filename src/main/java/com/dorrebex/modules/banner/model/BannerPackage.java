/*
 * Packages banner rows under the name "BN", with Simple XML filling the table from "R" entries of
 * the "BNR" element; strict is false, so unknown elements are ignored, and the table is preset so
 * the getter never returns null.
 */
package com.dorrebex.modules.banner.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = BannerPackage.NAME, strict = false)
public class BannerPackage extends BankingPackage {

    public static final String NAME = "BN";
    public static final String BANNER_TABLE_NAME = "BNR";

    @ElementList(entry = "R", name = BANNER_TABLE_NAME, required = false)
    TableImpl<Banner> bannerTable = new TableImpl<Banner>(BANNER_TABLE_NAME);

    public BannerPackage() {
        super(NAME);
    }

    public TableImpl<Banner> getBannerTable() {
        return bannerTable;
    }

}
