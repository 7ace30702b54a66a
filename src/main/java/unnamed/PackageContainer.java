/*
 * Collects the packages of a response under a key built from each package's name and index, in
 * arrival order; get rebuilds the key from the same two strings that put uses.
 */
package unnamed;

import eu.pelravex.model.data.BankingPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The packages of one response by key (name and index), in the order they arrived.
 */
public class PackageContainer implements Serializable {

	/**
	 * A package put again under an equal key replaces the held one but keeps its first position.
	 */
	private final LinkedHashMap<PackageKey, BankingPackage> packages = new LinkedHashMap<PackageKey, BankingPackage>();

	public void put(BankingPackage pack) {
		packages.put(BankingPackage.toKey(pack.getName(), pack.getIndex()), pack);
	}

	public BankingPackage get(String name, String index) {
		return packages.get(BankingPackage.toKey(name, index));
	}

	public BankingPackage getPackage(String name, String index) {
		return get(name, index);
	}

	/**
	 * A fresh list, so changes to it leave the container unchanged.
	 */
	public List<BankingPackage> getPackages() {
		return new ArrayList<BankingPackage>(packages.values());
	}

	@Override
	public String toString() {
		return packages.keySet().toString();
	}
}
