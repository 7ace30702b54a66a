/*
 * Simple XML data set under the root "CI", whose certificate rows sit in the list "CIC", with each
 * entry element "R" mapped to a Certificate.
 */
package eu.pelravex.android.finance.certificate.model;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = CertificateDataSet.NAME, strict = false)
public class CertificateDataSet extends DataSet
{
	public static final String NAME = "CI";

	public static final String CERTIFICATE_TABLE_NAME = "CIC";

	@ElementList(name = CERTIFICATE_TABLE_NAME, entry = "R",required=false)
	TableImpl<Certificate> certificateTable;


	public CertificateDataSet()
	{
		super(NAME);
		// A new set starts with an empty named table, so getCertificateTable is not null before
		// any parsing.
		this.certificateTable = new TableImpl<>(CERTIFICATE_TABLE_NAME);
	}

	public TableImpl<Certificate> getCertificateTable(){
		return certificateTable;
	}
}
