/*
 * Shows the details of one place, whose id is read from the launching intent, and exposes a
 * product-id listener to hosted fragments. attachFragment builds the PlaceDetailsFragment from the
 * intent's PlaceIdExtra. onFragmentCreate creates the ProductListPresenter that getIdListener
 * returns. The presenter's factory turns a place id into an IntentWriter that carries the current
 * intent's filter parameters together with that id.
 */
package eu.pelravex.vas.standalone.hotels;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.collect.Factory;
import res.Strings;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.order2.PlaceIdExtra;
import eu.pelravex.vas.productlist.ListenerProvider;
import eu.pelravex.vas.productlist.ProductIdListener;
import eu.pelravex.vas.productlist.ProductListPresenter;
import eu.pelravex.vas.places3.PlaceDetailsFragment;
import filters.FiltersParamsIntentManipulator;

public class HotelDetailsActivity extends BaseNavigationActivity implements ListenerProvider {
    /**
     * Null until onFragmentCreate runs, so getIdListener returns null if it is called earlier.
     */
    private ProductIdListener presenter;

    @Override
    protected void attachFragment(FragmentTransaction ft) {
        final PlaceIdExtra placeId = PlaceIdExtra.fromIntent(getIntent());
        final PlaceDetailsFragment f = PlaceDetailsFragment.newInstance(placeId);
        showFragment(ft, f, "HotelDetailsFragmentTag");
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        presenter = new ProductListPresenter(getProductServices(), new Factory<IntentWriter, Long>() {
            @Override
            public IntentWriter create(Long placeId) {
                // Filter parameters are read from getIntent() each time the factory runs, not
                // captured once at creation.
                return PlaceIdExtra.withPlaceId(new FiltersParamsIntentManipulator(FiltersParamsIntentManipulator.getFiltersParams(getIntent())), placeId);
            }
        });
    }

    @Override
    public ProductIdListener getIdListener() {
        return presenter;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(Strings.hotelDetailsTitle);
    }
}
