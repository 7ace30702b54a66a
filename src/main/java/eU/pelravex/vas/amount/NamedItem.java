/*
 * Parametrized entity with a name and an identity.
 */
package eu.pelravex.vas.amount;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.matchers.Identifiable2;

public interface NamedItem extends ParamEntity, Named, Identifiable2 {
}
