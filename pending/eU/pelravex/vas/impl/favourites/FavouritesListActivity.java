/*
 * Shows the favourites list screen through a FavouritesListFragment with the favourites title. It
 * also acts as the FavouritesPresenterFactory that the list asks for item presenters.
 */
package eu.pelravex.vas.impl.favourites;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.api2.ClientFactory;
import app.favourites.ProductFillers;

import ui.adapter3.ItemMapper;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.OnDataViewClickListener;

import eu.pelravex.vas.actions.BaseNavigationActivity;

import views.ViewTypeFactory;

public class FavouritesListActivity extends BaseNavigationActivity implements FavouritesPresenterFactory{
	@Override
	protected void addInitialFragment(FragmentTransaction fragmentTransaction) {
		addFragment(fragmentTransaction, new FavouritesListFragment(), "FavouritesActivity.FragmentTag");
	}

	@Override
	protected CharSequence getScreenTitle() {
		return getString(MessageIds.favouritesTitle);
	}

	@Override
    public ItemMapper<FavouriteItems.FavouriteProduct> createPresenter(OnDataViewClickListener<View, ? super FavouriteItems.FavouriteProduct> clickListener,
                                                                       ViewTypeFactory viewTypeFactory, EventFilter<? super FavouriteItems.FavouriteProduct> removeItemFilter) {
        // Each call builds a new API service from this activity and binds favourite products to
        // favouriteItemLayout, with the caller's remove filter and click listener.
        return ProductFillers.createItemView(viewTypeFactory, removeItemFilter, clickListener, ClientFactory.createApiService(this), LayoutIds2.favouriteItemLayout);
    }
}
