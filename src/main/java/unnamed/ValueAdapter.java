package unnamed;

/**
 * Converts a value to and from its text on the wire: parse/format for a value type,
 * deserialize/serialize for an FString.
 */
public interface ValueAdapter<T> {

	T parse(String text) throws Exception;

	String format(T value);

	T deserialize(String text) throws Exception;

	String serialize(T value);
}
