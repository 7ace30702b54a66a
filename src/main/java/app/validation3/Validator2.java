package app.validation3;

/**
 * Walidacja wartosci T
 *
 * @param <T> typ walidowanej wartosci
 */

public interface Validator2<T> {
	/**
	 * Walidacja obiektu
	 */
	Validity validate(T value);
}
