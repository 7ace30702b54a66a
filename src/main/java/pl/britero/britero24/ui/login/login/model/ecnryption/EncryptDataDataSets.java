/*
 * Data set "ED" read by Simple XML, whose "EDD" list holds encryption methods as "R" entries;
 * getEncryptMethod returns the table's first entry.
 */
package pl.britero.britero24.ui.login.login.model.ecnryption;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 *     {"name": "ED", 
 *     	  "childTables" :[  {"name":"EDD","allowedDatatypes":["EncryptAbstractMethod"], "encryptMethods":["MASK_SHA1"]}]
 *   }
 */
@Root(name = EncryptDataDataSets.NAME, strict = false)
public class EncryptDataDataSets extends DataSet<EncryptAbstractMethod>{

	public static final String NAME = "ED";
	public static final String ENCRYPTED_DATA_TABLE_NAME = "EDD";

	public EncryptDataDataSets() {
		super(NAME);
	}

	@ElementList(entry = "R", name = ENCRYPTED_DATA_TABLE_NAME, required = false)
	TableImpl<EncryptAbstractMethod> ecnryptTable = new TableImpl<EncryptAbstractMethod>(ENCRYPTED_DATA_TABLE_NAME);
	
	/**
	 * Only the first entry is used; further rows are not read here.
	 */
	public EncryptAbstractMethod getEncryptMethod(){
		return ecnryptTable.first();
	}
}
