/*
 * Static setters that write a SuggestedProductsFragment's package-private fields;
 * SuggestedProductsComponent calls them during injection, setting the event registry before the
 * products interactor.
 */
package eu.pelravex.vas.suggested3;

import app.screens.PagerScreen;

import com.dorrebex.android.logic.event.EventSource;

import injection2.Marker2;

import ui.adapter3.PositionedItem;

import eu.pelravex.vas.category.CategoryData;

public final class SuggestedProductsFragmentInjector implements Marker2<SuggestedProductsFragment> {
    public static void setProductsInteractor(SuggestedProductsFragment target, PagerScreen productsInteractor) {
        target.productsInteractor = productsInteractor;
    }

    public static void setEventRegistry(SuggestedProductsFragment target, EventSource<PositionedItem<CategoryData>> eventRegistry) {
        target.eventRegistry = eventRegistry;
    }
}
