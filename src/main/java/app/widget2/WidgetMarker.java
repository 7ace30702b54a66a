/*
 * Adds no members to ContextProvider2; implementing it only tags a class with this type.
 */
package app.widget2;

import eu.pelravex.vas.functional.ContextProvider2;

public interface WidgetMarker extends ContextProvider2
{
}
