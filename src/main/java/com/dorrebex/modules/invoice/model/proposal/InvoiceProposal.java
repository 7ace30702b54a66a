/*
 * Holds one invoice proposal row that the Simple framework reads from XML. Each field is filled
 * from a numbered C element and read back through getters, and the class has no setters.
 */
package com.dorrebex.modules.invoice.model.proposal;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvoiceProposal extends LogicObject {

    /**
     * Every element is optional, so a field stays null when its element is missing. strict = false
     * lets unknown elements pass without failing the parse.
     */
    @Element(name = "C2", required = false)
    protected String provider;

    @Element(name = "C3", required = false)
    protected Date expiryDate;

    @Element(name = "C4", required = false)
    protected String paymentTitle;

    @Element(name = "C5", required = false)
    protected String status;

    @Element(name = "C6", required = false)
    protected String name;

    public String getProvider() {
        return provider;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
