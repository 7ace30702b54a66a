/*
 * Combines ParcelableState, Rule and Named into one type, adding no members.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.toolkit.model.Named;
import eu.pelravex.vas.auth.Rule;

public interface NamedItem extends ParcelableState, Rule, Named
{

}
