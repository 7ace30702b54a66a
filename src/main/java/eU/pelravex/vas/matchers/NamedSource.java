/*
 * Joins HasText with a String ValueAccessor into one type and adds no methods.
 */
package eu.pelravex.vas.matchers;

import com.dorrebex.android.base.interfaces.ValueAccessor;

public interface NamedSource extends HasText, ValueAccessor<String> {
}
