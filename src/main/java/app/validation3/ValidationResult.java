package app.validation3;

import eu.pelravex.vas.matchers.Checkable2;

import java.util.Collections;
import java.util.List;

/**
 * Wynik walidacji, opcjonalnie z podkomunikatami
 *
 */

public interface ValidationResult extends Checkable2 {

	/**
	 * Shared result with no items that counts as checked. It is returned for disabled sources.
	 */
	ValidationResult EMPTY = new ValidationSnapshot(Collections.<ResultItem> emptyList(), true);

	/**
	 * Lista bledow walidacji
	 */
	List<ResultItem> getItems();
}
