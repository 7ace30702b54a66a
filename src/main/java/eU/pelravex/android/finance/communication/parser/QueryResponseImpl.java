/*
 * Holds a parsed server response: its "h" header and the banking packages that followed it.
 * BaseQueryResponseConverter fills it through the setters and then calls registerPackages, which
 * hands the list to the shared PackageRegistry singleton.
 */
package eu.pelravex.android.finance.communication.parser;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;
import eu.pelravex.model.data.BankingPackage;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementListUnion;

import unnamed.PackageRegistry;
import unnamed.QueryResponse;

public class QueryResponseImpl implements QueryResponse {

	@Element(name = "h")
	Header header;

	@ElementListUnion({})
	ArrayList<BankingPackage> packageList = new ArrayList<BankingPackage>();

	@Override
	public Header getHeader() {
		return header;
	}

	@Override
	public List<BankingPackage> getPackages() {
		return packageList;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public void setPackageList(ArrayList<BankingPackage> packageList) {
		// Keeps the given list itself rather than a copy.
		this.packageList = packageList;
	}

	void registerPackages() {
		PackageRegistry.getInstance().registerPackages(packageList);
	}

}
