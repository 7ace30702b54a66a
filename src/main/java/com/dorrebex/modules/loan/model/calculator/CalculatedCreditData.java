/*
 * Holds one loan calculator result row parsed from XML. It carries amount, period, first
 * instalment, interest, currency, property value, total cost and three enum flags. Elements C1 to
 * C12 fill the fields in order, and they are only read through getters.
 */
package com.dorrebex.modules.loan.model.calculator;

import com.dorrebex.modules.loan.model.CreditType;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CalculatedCreditData extends LogicObject {

    @Element(name = "C1", required = false)
    protected String header;

    @Element(name = "C2", required = false)
    protected BigDecimal amount;

    /**
     * The period is free text, not a number, so it can't take part in arithmetic without parsing.
     */
    @Element(name = "C3", required = false)
    protected String period;

    @Element(name = "C4", required = false)
    protected BigDecimal firstInstallmentAmount;

    @Element(name = "C5", required = false)
    protected BigDecimal interest;

    @Element(name = "C6", required = false)
    protected Currency currency;

    /**
     * Enum elements are parsed by constant name, so the text must be exactly UNDEFINED, STABLE or
     * DECREASING. Any other text fails the parse instead of mapping to UNDEFINED, and a missing
     * element leaves null.
     */
    @Element(name = "C7", required = false)
    protected InstallmentType installmentType;

    @Element(name = "C8", required = false)
    protected Insured insured;

    @Element(name = "C9", required = false)
    protected BigDecimal propertyValue;

    @Element(name = "C10", required = false)
    protected BigDecimal totalCreditCost;

    @Element(name = "C11", required = false)
    protected String additionalDescription;

    /**
     * A missing C12 leaves this null, the same as the other enum fields.
     */
    @Element(name = "C12", required = false)
    protected CreditType type;

    public String getHeader() {
        return header;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getPeriod() {
        return period;
    }

    public BigDecimal getFirstInstallmentAmount() {
        return firstInstallmentAmount;
    }

    public BigDecimal getInterest() {
        return interest;
    }

    public Currency getCurrency() {
        return currency;
    }

    public InstallmentType getInstallmentType() {
        return installmentType;
    }

    public Insured getInsured() {
        return insured;
    }

    public BigDecimal getPropertyValue() {
        return propertyValue;
    }

    public BigDecimal getTotalCreditCost() {
        return totalCreditCost;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public CreditType getType() {
        return type;
    }
}
