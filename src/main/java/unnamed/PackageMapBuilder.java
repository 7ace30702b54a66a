package unnamed;

import eu.pelravex.android.finance.repository.RepositoryImpl;
import eu.pelravex.model.data.BankingPackage;

import java.util.HashMap;

/**
 * The packages of an answer by their class: after a POST every package of the answer, after a GET
 * only those the repository asked for (tracked by their key).
 */
public final class PackageMapBuilder {

	private PackageMapBuilder() {
	}

	public static HashMap<Class, BankingPackage> build(RepositoryImpl repository, PackageContainer container, boolean isPost) {
		HashMap<Class, BankingPackage> packages = new HashMap<Class, BankingPackage>();
		for (BankingPackage bankingPackage : container.getPackages()) {
			if (isPost || repository.requestTracker.isTracked(BankingPackage.toKey(bankingPackage.getName(), bankingPackage.getIndex()))) {
				packages.put(bankingPackage.getClass(), bankingPackage);
			}
		}
		return packages;
	}
}
