/*
 * Root container for a BR element that carries two optional lists: FinancialInstrument rows under
 * BRI and PageDescriptor rows under PDS, each made of R entries. Both tables are created before
 * parsing and named with the same constants as their annotations. The constructor passes NAME to
 * BankingPackage, so the root name in the annotation and the base class agree.
 */
package com.dorrebex.modules.broker.model.financialinstrument;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = FinancialInstrumentPackage.NAME, strict = false)
public class FinancialInstrumentPackage extends BankingPackage {

    public static final String NAME = "BR";
    public static final String FINANCIAL_INSTRUMENT_TABLE_NAME = "BRI";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    public FinancialInstrumentPackage() {
        super(NAME);
    }

    @ElementList(entry = "R", name = FINANCIAL_INSTRUMENT_TABLE_NAME, required = false)
    TableImpl<FinancialInstrument> financialInstrumentTable = new TableImpl<FinancialInstrument>(FINANCIAL_INSTRUMENT_TABLE_NAME);

    /**
     * The two lists are parsed independently, so either wrapper element may be absent while the
     * other holds rows, and each getter still returns its own initialized table.
     */
    @ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

    public TableImpl<FinancialInstrument> getFinancialInstrumentTable() {
        return financialInstrumentTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
