package unnamed;

/**
 * Names one repository: the types of its result and params and its tag. The tag is the module name
 * its packages are cached under and the key of the packages it dispatches; toString is the key the
 * repository is registered and its state saved under.
 */
public class RepositoryDescriptor {

	private final Class resultType;
	private final Class paramsType;
	private final String tag;

	public RepositoryDescriptor(Class resultType, Class paramsType, String tag) {
		this.resultType = resultType;
		this.paramsType = paramsType;
		this.tag = tag;
	}

	public String getModuleName() {
		return tag;
	}

	public String getPackageKey() {
		return tag;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RepositoryDescriptor && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return resultType.getName() + "/" + paramsType.getName() + "/" + tag;
	}
}
