package app.validation3;

/**
 * Fabryka zagregowanych wskaznikow walidacji
 *
 */

public interface RuleSource {

	/**
	 * Tworzy agregat wskaznikow walidacji
	 */
	ResultCollector createResults();
}
