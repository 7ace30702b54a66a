/*
 * Wraps BLIKStatus rows under the BJ root, reading them from the BJJ element with one R element
 * per row.
 */
package com.dorrebex.modules.blik.model.status;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "BJ", strict = false)
public class BLIKStatusDataSet extends DataSet {
	
	public static final String NAME = "BJ";
	public static final String B_L_I_K_STATUS_TABLE_NAME = "BJJ";
	
	@ElementList(entry = "R", name = B_L_I_K_STATUS_TABLE_NAME, required = false)
	TableImpl<BLIKStatus> bLIKStatusTable;

	/**
	 * Creating the table before parsing keeps getBLIKStatusTable non-null when the BJJ element is
	 * absent.
	 */
	public BLIKStatusDataSet() {
	    super(NAME);
	    this.bLIKStatusTable = new TableImpl<BLIKStatus>(B_L_I_K_STATUS_TABLE_NAME);
    }

	public TableImpl<BLIKStatus> getBLIKStatusTable() {
		return bLIKStatusTable;
	}

}
