/*
 * DataSet rooted at AI; each R entry inside the AII list becomes an ActivationInfo in
 * activationInfoTable.
 */
package com.dorrebex.modules.authentication.model.activation.info;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "AI", strict = false)
public class ActivationInfoDataSet extends DataSet {

	public static final String ACTIVATION_INFO_TABLE_NAME = "AII";
	public static final String NAME = "AI";

	/**
	 * The XML list name and the TableImpl name come from the same constant, so renaming
	 * ACTIVATION_INFO_TABLE_NAME changes both.
	 */
	@ElementList(entry = "R", required = false, name = ACTIVATION_INFO_TABLE_NAME)
	TableImpl<ActivationInfo> activationInfoTable = new TableImpl<ActivationInfo>(ACTIVATION_INFO_TABLE_NAME);

	public ActivationInfoDataSet() {
		super(NAME);
	}

	/**
	 * @return Tabela obiektów z informacjami o aktywacji.
	 */
	public TableImpl<ActivationInfo> getActivationInfoTable() {
		return activationInfoTable;
	}
}
