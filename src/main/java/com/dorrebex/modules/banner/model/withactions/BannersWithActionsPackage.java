/*
 * Carries banners together with an actions table in a package named "BG". Simple XML reads "R"
 * entries of the "BGI" element into BannerWithActions rows and those of "ACS" into Actions rows.
 * Both tables are created with their element names, so each getter returns a table even when its
 * element is absent.
 */
package com.dorrebex.modules.banner.model.withactions;

import com.dorrebex.modules.actions.model.action.Actions;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = BannersWithActionsPackage.NAME, strict = false)
public class BannersWithActionsPackage extends BankingPackage {

    public static final String NAME = "BG";
    public static final String BANNER_WITH_ACTIONS_TABLE_NAME = "BGI";
    public static final String ACTIONS_TABLE_NAME = "ACS";

    @ElementList(entry = "R", name = BANNER_WITH_ACTIONS_TABLE_NAME, required = false)
    TableImpl<BannerWithActions> bannerWithActionsTable = new TableImpl<BannerWithActions>(BANNER_WITH_ACTIONS_TABLE_NAME);

    @ElementList(entry = "R", name = ACTIONS_TABLE_NAME, required = false)
    TableImpl<Actions> actionsTable = new TableImpl<Actions>(ACTIONS_TABLE_NAME);

    public BannersWithActionsPackage() {
        super(NAME);
    }

    public TableImpl<BannerWithActions> getBannerWithActionsTable() {
        return bannerWithActionsTable;
    }

    public TableImpl<Actions> getActionsTable() {
        return actionsTable;
    }
}
