/*
 * A DataSet rather than a BankingPackage, rooted at VS, whose VST list of R entries fills
 * signedSessionGUIDTable. The list name reuses the table-name constant, so both stay equal, and
 * the table is non-null from construction.
 */
package com.dorrebex.modules.all;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "VS", strict = false)
public class SignedSessionGUIDDataSet extends DataSet {

	public static final String NAME = "VS";
	public static final String SIGNED_SESSION_G_U_I_D_TABLE_NAME = "VST";
	
	@ElementList(entry = "R", required = false, name = SIGNED_SESSION_G_U_I_D_TABLE_NAME)
	TableImpl<SignedSessionGUID> signedSessionGUIDTable = new TableImpl<SignedSessionGUID>(SIGNED_SESSION_G_U_I_D_TABLE_NAME);

	public SignedSessionGUIDDataSet() {
		super(NAME);
	}
	
	public TableImpl<SignedSessionGUID> getSignedSessionGUIDTable() {
		return signedSessionGUIDTable;
	}
}
