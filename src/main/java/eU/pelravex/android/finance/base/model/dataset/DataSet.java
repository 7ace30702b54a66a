/*
 * Registers every new package in SettingsRegistry under its type after a pre-registration hook,
 * and runs a post-parse hook when the Simple XML framework calls commit.
 */
package eu.pelravex.android.finance.base.model.dataset;

import eu.pelravex.model.data.BankingPackage;

import org.simpleframework.xml.core.Commit;

import unnamed.SettingsRegistry;

public class DataSet<E> extends BankingPackage {
	private static final long serialVersionUID = 1L;

	public DataSet(String aType) {
		super(aType);

		// This runs inside the base constructor, so subclass overrides see their own fields not
		// yet initialized.
		handleDataSetBeforePut();

		SettingsRegistry.getInstance().put(aType, this);
	}

	protected void handleDataSetBeforePut(){}

	protected void handleDataSetAfterParse(){}

	@Override
	@Commit
	public void commit() throws IllegalStateException
	{
		super.commit();
		handleDataSetAfterParse();
	}
}
