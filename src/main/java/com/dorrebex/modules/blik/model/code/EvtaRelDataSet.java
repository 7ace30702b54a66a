/*
 * Wraps the list of EvtaRel rows under the BK root, read from the BKK element with R as the tag
 * for each row.
 */
package com.dorrebex.modules.blik.model.code;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "BK")
public class EvtaRelDataSet extends DataSet {

	public static final String NAME = "BK";
	public static final String B_L_I_K_CODE_TABLE_NAME = "BKK";
	

	/**
	 * The same constant names both the XML element and the table built in the constructor, so the
	 * two always use the same text.
	 */
	@ElementList(entry = "R", name = B_L_I_K_CODE_TABLE_NAME, required = false)
	TableImpl<EvtaRel> evtaRelTable;

    /**
     * Creating the table up front keeps getEvtaRelTable non-null when the BKK element is absent.
     */
    public EvtaRelDataSet() {
	    super(NAME);
	    this.evtaRelTable = new TableImpl<EvtaRel>(B_L_I_K_CODE_TABLE_NAME);
    }

	public TableImpl<EvtaRel> getEvtaRelTable() {
		return evtaRelTable;
	}
}
