package unnamed;

/**
 * Writes a request parameter of one type as text.
 */
public interface ValueSerializer<V> {

	String serialize(V value);
}
