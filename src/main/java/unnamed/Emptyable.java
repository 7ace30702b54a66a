package unnamed;

/**
 * Something that can tell whether it holds nothing (accepted terms, a sync summary).
 */
public interface Emptyable {
    boolean isEmpty();
}
