/*
 * Carries settings read from XML for a deposit opening form: a visibility flag, a tax duties mode
 * and the statement text, all optional and returned as stored.
 */
package com.dorrebex.modules.deposit.model.settings;

import com.dorrebex.modules.deposit.model.TaxDutiesMode;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DepositOpenStaticFormSettings extends LogicObject {

    /**
     * Boxed Boolean, so callers see null rather than false when the element is missing.
     */
    @Element(name = "C0", required = false)
    protected Boolean showField;

    @Element(name = "C1", required = false)
    protected TaxDutiesMode taxDutiesMode;

    @Element(name = "C2", required = false)
    protected String taxDutiesStatement;

    public Boolean getShowField() {
        return this.showField;
    }

    public TaxDutiesMode getTaxDutiesMode() {
        return this.taxDutiesMode;
    }

    public String getTaxDutiesStatement() {
        return this.taxDutiesStatement;
    }
}
