/*
 * Combines a name with a long identifier into one item type.
 */
package eu.pelravex.vas.matchers;

import com.dorrebex.android.toolkit.model.Named;

public interface NamedItem extends Named, Identifiable2 {
}
