package unnamed;

/**
 * A table row known by its object id.
 */
public interface Identifiable<T> extends TableEntry<T> {
}
