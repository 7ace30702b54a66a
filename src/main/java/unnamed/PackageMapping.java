package unnamed;

import eu.pelravex.model.data.BankingPackage;

/**
 * One package name of the protocol (the response element, e.g. "MN") and its model class.
 */
public class PackageMapping implements PackageCreator {

	private final String packageName;
	private final Class<? extends BankingPackage> packageClass;

	public PackageMapping(String packageName, Class<? extends BankingPackage> packageClass) {
		this.packageName = packageName;
		this.packageClass = packageClass;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}

	@Override
	public Class<? extends BankingPackage> getPackageClass() {
		return packageClass;
	}
}
