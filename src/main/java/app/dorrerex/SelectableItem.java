/*
 * An item the spinner field can list: it has a nullable id, a name, an amount and a default flag.
 */
package app.dorrerex;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.matchers.HasNullableId;
import eu.pelravex.vas.money.HasAmount;

public interface SelectableItem extends HasNullableId, Named, HasAmount {

	boolean isDefaultItem();
}
