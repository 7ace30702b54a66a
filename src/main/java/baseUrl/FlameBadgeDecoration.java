package baseUrl;

/**
 * Creates empty instances of one EMV tag class (TagRegistry keeps one per tag).
 */
public interface FlameBadgeDecoration<T> {
    EmvTag<T> create();
}
