/*
 * Declares how the favourites list gets its row presenter: one call combines a click listener, a
 * loading source and an event filter into an ItemMapper for favourite products.
 */
package eu.pelravex.vas.impl.favourites;

import ui.adapter3.ItemMapper;

import android.view.View;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.OnDataViewClickListener;

import eu.pelravex.vas.impl.favourites.FavouriteItems.FavouriteProduct;

import loading.LoadingSource;

public interface FavouritesPresenterFactory {

    ItemMapper<FavouriteProduct> createPresenter(OnDataViewClickListener<View, ? super FavouriteProduct> clickListener,
                                                 LoadingSource loadingSource, EventFilter<? super FavouriteProduct> eventFilter);
}
