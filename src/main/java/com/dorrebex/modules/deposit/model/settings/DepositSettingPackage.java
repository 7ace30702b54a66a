/*
 * Bundles the deposit opening form settings and a list of tax duty entries that come together
 * under one XML root. Each is held in a table whose name is also its XML element name. The
 * constructor hands the package name to the parent, and the getters return the table fields
 * themselves.
 */
package com.dorrebex.modules.deposit.model.settings;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DS", strict = false)
public class DepositSettingPackage extends BankingPackage {

    public static final String NAME = "DS";

    public static final String DEPOSIT_OPEN_STATIC_FORM_SETTINGS_TABLE_NAME = "DSV";

    public static final String DEPOSIT_TAX_DUTIES_LIST_TABLE_NAME = "DSL";

    /**
     * Initialised here so each getter has a table even before any XML is read.
     */
    @ElementList(entry = "R", name = DepositSettingPackage.DEPOSIT_OPEN_STATIC_FORM_SETTINGS_TABLE_NAME, required = false)
    TableImpl<DepositOpenStaticFormSettings> depositOpenStaticFormSettingsTable = new TableImpl<>(
            DepositSettingPackage.DEPOSIT_OPEN_STATIC_FORM_SETTINGS_TABLE_NAME);

    @ElementList(entry = "R", name = DepositSettingPackage.DEPOSIT_TAX_DUTIES_LIST_TABLE_NAME, required = false)
    TableImpl<DepositTaxDutiesList> depositTaxDutiesListTable = new TableImpl<>(DepositSettingPackage.DEPOSIT_TAX_DUTIES_LIST_TABLE_NAME);

    public DepositSettingPackage() {
        super(NAME);
    }

    public TableImpl<DepositOpenStaticFormSettings> getDepositOpenStaticFormSettingsTable() {
        return this.depositOpenStaticFormSettingsTable;
    }

    public TableImpl<DepositTaxDutiesList> getDepositTaxDutiesListTable() {
        return this.depositTaxDutiesListTable;
    }
}
