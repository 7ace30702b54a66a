package unnamed;

import java.io.Serializable;

/**
 * Identifies a package by its name (the XML element, e.g. "MN") and its optional index.
 */
public class PackageKey implements Serializable {

	private final String name;
	private final String index;

	public PackageKey(String name, String index) {
		this.name = name;
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public String getIndex() {
		return index;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PackageKey)) {
			return false;
		}
		PackageKey that = (PackageKey) o;
		return (name != null ? name.equals(that.name) : that.name == null)
				&& (index != null ? index.equals(that.index) : that.index == null);
	}

	@Override
	public int hashCode() {
		int result = name != null ? name.hashCode() : 0;
		return 31 * result + (index != null ? index.hashCode() : 0);
	}

	/**
	 * "MN" without an index, "XP[3]" with index 3.
	 */
	@Override
	public String toString() {
		return index == null ? String.valueOf(name) : name + "[" + index + "]";
	}
}
