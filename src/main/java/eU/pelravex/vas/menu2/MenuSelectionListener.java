/*
 * Receives a chosen menu code together with the filter code it belongs to.
 */
package eu.pelravex.vas.menu2;

public interface MenuSelectionListener
{
    void onFilterSelected(String menuCode, String filterCode);
}
