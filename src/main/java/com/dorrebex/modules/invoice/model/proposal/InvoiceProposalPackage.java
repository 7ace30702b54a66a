/*
 * Groups invoice proposal rows and page descriptor rows under one XML root named II. Each list
 * arrives as a named element whose items are R entries. The constructor creates both tables before
 * parsing.
 */
package com.dorrebex.modules.invoice.model.proposal;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = InvoiceProposalPackage.NAME, strict = false)
public class InvoiceProposalPackage extends BankingPackage {

    /**
     * This is the root element name. The constructor passes the same text to the superclass.
     */
    public static final String NAME = "II";

    public static final String INVOICE_PROPOSAL_TABLE_NAME = "III";

    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    /**
     * The list name III is the same text the constructor gives the table, which keeps the XML name
     * and the table name matched.
     */
    @ElementList(entry = "R", name = "III", required = false)
    TableImpl<InvoiceProposal> invoiceProposalTable;

    @ElementList(entry = "R", name = "PDS", required = false)
    TableImpl<PageDescriptor> pageDescriptorTable;

    /**
     * Because both tables exist before parsing, a response that leaves out a list still yields an
     * empty table rather than null.
     */
    public InvoiceProposalPackage() {
        super("II");
        invoiceProposalTable = new TableImpl<InvoiceProposal>(INVOICE_PROPOSAL_TABLE_NAME);
        pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
    }

    public TableImpl<InvoiceProposal> getInvoiceProposalTable() {
        return invoiceProposalTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
