/*
 * Describes a request to show a menu: its id, its filter code and, through PropertySource, its
 * properties.
 */
package eu.pelravex.vas.menu2;

import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.property.PropertySource;

public interface MenuRequest extends ChainedActionCreator, PropertySource
{
    String getMenuId();

    String getFilterCode();
}
