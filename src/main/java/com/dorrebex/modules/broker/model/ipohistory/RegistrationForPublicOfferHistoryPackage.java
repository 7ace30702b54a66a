/*
 * Root container named by NAME (BI) that parses RegistrationForPublicOfferHistory rows from a BII
 * wrapper element, with one R entry each.
 */
package com.dorrebex.modules.broker.model.ipohistory;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = RegistrationForPublicOfferHistoryPackage.NAME, strict = false)
public class RegistrationForPublicOfferHistoryPackage extends BankingPackage {

    public static final String NAME = "BI";
    public static final String REGISTRATION_FOR_PUBLIC_OFFER_HISTORY_TABLE_NAME = "BII";

    /**
     * The field is declared above the constructor, but Java runs the initializer after super(NAME)
     * and before the constructor body either way. The table therefore exists before parsing, and
     * the getter never depends on the BII element being present.
     */
    @ElementList(entry = "R", name = REGISTRATION_FOR_PUBLIC_OFFER_HISTORY_TABLE_NAME, required = false)
    TableImpl<RegistrationForPublicOfferHistory> registrationForPublicOfferHistoryTable = new TableImpl<RegistrationForPublicOfferHistory>(
            REGISTRATION_FOR_PUBLIC_OFFER_HISTORY_TABLE_NAME);

    public RegistrationForPublicOfferHistoryPackage() {
        super(NAME);
    }

    public TableImpl<RegistrationForPublicOfferHistory> getRegistrationForPublicOfferHistoryTable() {
        return registrationForPublicOfferHistoryTable;
    }
}
