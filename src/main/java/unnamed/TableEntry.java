package unnamed;

/**
 * A row of a package's table: it has an object id (may be empty) and merges a newer copy of itself.
 */
public interface TableEntry<T> extends Updatable<T> {

	String getObjID();
}
