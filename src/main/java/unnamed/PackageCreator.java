package unnamed;

import eu.pelravex.model.data.BankingPackage;

/**
 * Tells which class a response package of one name is read into.
 */
public interface PackageCreator {

	String getPackageName();

	Class<? extends BankingPackage> getPackageClass();
}
