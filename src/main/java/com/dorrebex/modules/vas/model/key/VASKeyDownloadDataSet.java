/*
 * DataSet root holding one table of VASKeyDownload rows; the parent constructor gets the same name
 * as the root element.
 */
package com.dorrebex.modules.vas.model.key;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = VASKeyDownloadDataSet.NAME, strict = false)
public class VASKeyDownloadDataSet extends DataSet {
	public static final String NAME = "VK";

	public static final String V_A_S_KEY_DOWNLOAD_TABLE_NAME = "VKT";

	/**
	 * Rows come from R children; the table starts empty and shares the list element's name.
	 */
	@ElementList(entry = "R", name = V_A_S_KEY_DOWNLOAD_TABLE_NAME, required = false)
	TableImpl<VASKeyDownload> vASKeyDownloadTable = new TableImpl<VASKeyDownload>(
			V_A_S_KEY_DOWNLOAD_TABLE_NAME);

	public VASKeyDownloadDataSet() {
		super(NAME);
	}

	public TableImpl<VASKeyDownload> getVASKeyDownloadTable() {
		return vASKeyDownloadTable;
	}

}
