/*
 * Wraps form-launch rows in a data set whose XML root is FD, where each R entry inside the
 * optional FDD list becomes one OpenFormData row.
 */
package com.dorrebex.modules.dynamicform.model.dynamicform.launch;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name=OpenFormDataSet.NAME, strict=false)
public class OpenFormDataSet extends DataSet {
	public static final String NAME = "FD";
	public static final String OPEN_FORM_DATA_TABLE_NAME = "FDD";

	/**
	 * Starts as an empty table, so a reply without an FDD list still leaves a usable table in
	 * place.
	 */
	@ElementList(name=OPEN_FORM_DATA_TABLE_NAME, entry="R", required=false)
    TableImpl<OpenFormData> openFormDataTable = new TableImpl<OpenFormData>(OPEN_FORM_DATA_TABLE_NAME);
	
    public OpenFormDataSet() {
		super(NAME);
	}
    
    public TableImpl<OpenFormData> getOpenFormDataTable() {
    	return openFormDataTable;
    }
}
