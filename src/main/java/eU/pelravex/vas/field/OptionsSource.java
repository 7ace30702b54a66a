/*
 * A titled item that also offers a collection of selectable options.
 */
package eu.pelravex.vas.field;

import java.util.Collection;

public interface OptionsSource<Option> extends TitledItem
{
	Collection<? extends Option> getOptions();
}
