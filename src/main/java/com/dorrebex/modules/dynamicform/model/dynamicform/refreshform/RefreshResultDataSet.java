/*
 * Groups refresh rows in a data set rooted at element RR, where each R entry of the optional RRD
 * list is read into one RefreshResult.
 */
package com.dorrebex.modules.dynamicform.model.dynamicform.refreshform;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name=RefreshResultDataSet.NAME, strict=false)
public class RefreshResultDataSet extends DataSet {
	public static final String NAME = "RR";
	public static final String REFRESH_RESULT_TABLE_NAME = "RRD";

	@ElementList(name=REFRESH_RESULT_TABLE_NAME, entry="R", required=false)
    TableImpl<RefreshResult> refreshResultTable = new TableImpl<RefreshResult>(REFRESH_RESULT_TABLE_NAME);
	
    /**
     * Passes NAME to the base class so the data set carries the same RR name as its XML root.
     */
    public RefreshResultDataSet() {
		super(NAME);
	}
    
    public TableImpl<RefreshResult> getRefreshResultTable() {
    	return refreshResultTable;
    }
}
