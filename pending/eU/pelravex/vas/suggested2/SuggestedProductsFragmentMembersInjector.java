/*
 * Assigns the injected TicketPartAdapter to the fragment's package-private field, as called from
 * SuggestedComponent.
 */
package eu.pelravex.vas.suggested2;

import injection2.Marker2;

public final class SuggestedProductsFragmentMembersInjector implements Marker2<SuggestedProductsFragment> {
    public static void injectComponent(SuggestedProductsFragment instance, TicketPartAdapter component) {
        instance.component = component;
    }
}
