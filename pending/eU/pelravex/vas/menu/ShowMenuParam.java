/*
 * Describes an app-scoped parameter naming a menu to show and its filter code.
 */
package eu.pelravex.vas.menu;

import eu.pelravex.vas.actions.AppIdParam;

import unnamed.PropertiesProvider;

public interface ShowMenuParam extends AppIdParam, PropertiesProvider {
    String getMenuId();

    String getFilterCode();
}
