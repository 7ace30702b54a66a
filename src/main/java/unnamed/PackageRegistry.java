package unnamed;

import eu.pelravex.model.data.BankingPackage;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The packages received so far, one per key. A package that arrives again is merged into the one
 * held by BankingPackage.update, which decides from its data mode whether the new one replaces,
 * updates or removes the old one.
 */
public class PackageRegistry {

	private static final PackageRegistry instance = new PackageRegistry();

	private final LinkedHashMap<PackageKey, BankingPackage> packages = new LinkedHashMap<PackageKey, BankingPackage>();

	public static PackageRegistry getInstance() {
		return instance;
	}

	public synchronized void registerPackages(List<BankingPackage> incoming) {
		for (BankingPackage pack : incoming) {
			PackageKey key = pack.getPackageInfo().getKey();
			BankingPackage current = packages.get(key);
			BankingPackage result = current == null ? pack : current.update(pack);
			if (result == null) {
				packages.remove(key);
			} else {
				packages.put(key, result);
			}
		}
	}

	public synchronized BankingPackage get(String name, String index) {
		return packages.get(new PackageKey(name, index));
	}
}
