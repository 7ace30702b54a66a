package unnamed;

/**
 * The packages a response may carry, by element name. BaseQueryResponseConverter reads only the
 * children it knows here.
 */
public interface PackageFactory {

	boolean contains(String packageName);

	PackageCreator getPackageCreator(String packageName);
}
