/*
 * XML package named PR that carries one optional list of Profile rows. The list element is PRF and
 * each entry is R. The constructor creates an empty table, so a new package returns a non-null
 * table.
 */
package eu.pelravex.android.finance.modules.profile;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PR")
public class ProfilePackage extends BankingPackage {

	public static final String NAME = "PR";

	public static final String PROFILE_TABLE_NAME = "PRF";
	
	@ElementList(entry = "R", name = PROFILE_TABLE_NAME, required = false)
	TableImpl<Profile> profileTable;

	public ProfilePackage() {
		super(NAME);
		profileTable = new TableImpl<Profile>(PROFILE_TABLE_NAME);
	}

	public TableImpl<Profile> getProfileTable() {
		return profileTable;
	}

}
