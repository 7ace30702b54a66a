package eu.pelravex.vas.util;

import java.util.HashMap;
import java.util.Map;


/**
 * Umożliwia dopasowanie wartości do Enuma zawierającego referencje swoich
 * wartości. <b/>Załaga, że ich łączna liczba nie będzie zbyt duża, wartości są
 * tablicowane i traktowana jako unikalny identyfikator (wykorzystacie equals).
 * Pierwsze dopasowanie zwracane jest jako wynik.
 * 
 */
public final class EnumValueLookup {

	/**
	 * Implementacja ograniczenia enuma
	 * 
	 * @param <V>
	 *            klasa referencji
	 */
	public interface HasValue<V> {
		V getValue();
	}

	/**
	 * Static map from enum class to a value-to-constant map. It is never cleared and is not
	 * synchronized.
	 */
	private static final Map<Class<?>, Map<Object, Enum>> cache = new HashMap<Class<?>, Map<Object, Enum>>();

	/**
	 * Sprawdza wszystkie wartości enuma w ponszukiwaniu pierwszej o równej
	 * referencji
	 * 
	 * @param key
	 *            szukana referencja. Może być nullem
	 * @param values
	 *            lista enumów do przeszukania
	 * @param defaultEnum
	 *            domyślny enum
	 * @return enum o odpowiedniu referencji lub domyślny == defaultEnum
	 * @param <V>
	 *            klasa genetyczna
	 * @param <E>
	 *            dopasowywany enum
	 * @see #getByValue(Object, Enum[], Enum)
	 */
	public static <V, E extends Enum<E> & HasValue<V>> E findByValue(V key,
	                                                                 E[] values, E defaultEnum) {
		// A null key returns defaultEnum without scanning.
		if (key != null) {
			for (E e : values) {
				// Uses equals, and the first matching constant in array order wins.
				if (e.getValue().equals(key)) {
					return e;
				}
			}
		}
		return defaultEnum;
	}

	private static <V, E extends Enum<E> & HasValue<V>> E findAndCache(
			V key, E[] values, E defaultEnum, Map<Object, Enum> tag) {
		E match = findByValue(key, values, defaultEnum);
		// Unmatched keys are cached with the default given on the first call, so later calls with
		// a different default still get the first one.
		tag.put(key, match);
		return match;
	}

	/**
	 * Szuka wartości na bazie referencji okreslonej przez {@link HasValue}.
	 * Zakłada, że tylko jedna wartość <b>może</b> być utożsamiona z wartością
	 * enuma
	 * 
	 * @param key
	 *            szukana w enumie wartość
	 * @param values
	 *            zakres wartości enuma
	 * @param defaultEnum
	 *            wartość domyślna
	 * @param <V>
	 *            implementacja tego co zawiera enum
	 * @param <E>
	 *            enum implementujący {@link HasValue}
	 * @return wartość lub domyślna
	 */
	public static <V, E extends Enum<E> & HasValue<V>> E getByValue(V key,
                                                                    E[] values, E defaultEnum) {
		// Keyed by the array's component type, so every call for one enum shares a map, whatever
		// array is passed.
		Class<?> clazz = values.getClass().getComponentType();
		Map<Object, Enum> tags = cache.get(clazz);

		E tag = null;
		if (tags == null) {
			// Sized to the number of constants.
			tags = new HashMap<Object, Enum>(values.length);
			cache.put(clazz, tags);
			tag = findAndCache(key, values, defaultEnum, tags);
		} else {
			tag = (E) ObjectUtils.unwrap(tags.get(key));
			// A key not yet cached is looked up and then cached.
			if (tag == null) {
				tag = findAndCache(key, values, defaultEnum, tags);
			}
		}
		return tag;
	}

}
