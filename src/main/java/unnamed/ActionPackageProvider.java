package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;
import eu.pelravex.model.data.BankingPackage;

/**
 * The packages received from the server so far, for screens that read a package without asking
 * for it again (e.g. the additional actions "VA").
 */
public interface ActionPackageProvider extends ModelDataSource {

	/**
	 * The package last received under the request's key, or null.
	 */
	BankingPackage provide(PackageInfo packageInfo);

	void put(BankingPackage bankingPackage);

	/**
	 * Told that the packages kept so far are out of date (another profile was chosen): they are
	 * forgotten, so screens ask for them again.
	 */
	void setChanged(boolean changed);
}
