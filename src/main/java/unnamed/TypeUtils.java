package unnamed;

/**
 * Casts that give null instead of throwing.
 */
public final class TypeUtils {

	private TypeUtils() {
	}

	/**
	 * The value as the given type, or null when it is null or of another type.
	 */
	public static <T> T cast(Object value, Class<T> type) {
		return type.isInstance(value) ? type.cast(value) : null;
	}
}
