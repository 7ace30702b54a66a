/*
 * Keeps banking packages in one map keyed by a package's name and index, with every method holding
 * the instance lock. put stores a new package or merges it into the one held, provide reads by the
 * request's key, and setChanged(true) empties the map; provide finds a package only when that key
 * equals the one toKey builds.
 */
package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;
import eu.pelravex.model.data.BankingPackage;

import java.util.HashMap;

/**
 * Keeps the latest package of each key; a package arriving again is merged by its data mode
 * (BankingPackage.update).
 */
public class ActionPackageProviderImpl implements ActionPackageProvider {

	private final HashMap<PackageKey, BankingPackage> packages = new HashMap<PackageKey, BankingPackage>();

	@Override
	public synchronized BankingPackage provide(PackageInfo packageInfo) {
		return packages.get(packageInfo.getKey());
	}

	@Override
	public synchronized void put(BankingPackage bankingPackage) {
		PackageKey key = BankingPackage.toKey(bankingPackage.getName(), bankingPackage.getIndex());
		BankingPackage current = packages.get(key);
		BankingPackage result = current == null ? bankingPackage : current.update(bankingPackage);
		// When a merge yields null the key is dropped, so provide returns null until the package
		// is put again.
		if (result == null) {
			packages.remove(key);
		} else {
			packages.put(key, result);
		}
	}

	@Override
	public synchronized void setChanged(boolean changed) {
		if (changed) {
			// False leaves the kept packages as they are.
			packages.clear();
		}
	}
}
