/*
 * Supplies the CategoryNavigator that actions and listeners in this package act on.
 */
package eu.pelravex.vas.categories;

public interface NavigatorProvider {

	CategoryNavigator getNavigator();
}
