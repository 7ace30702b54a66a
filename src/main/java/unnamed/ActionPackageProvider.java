package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;
import eu.pelravex.model.data.BankingPackage;

/**
 * The packages received from the server so far, for screens that read a package without asking
 * for it again (e.g. the additional actions "VA").
 */
public interface ActionPackageProvider {

	/**
	 * The package last received under the request's key, or null.
	 */
	BankingPackage provide(PackageInfo packageInfo);

	void put(BankingPackage bankingPackage);
}
