/*
 * A single-fragment screen that shows TaxiOrderFragment, built from the location and current
 * coordinates in the launching intent, and applies the shared taxi setup after the fragment is
 * created.
 */
package eu.pelravex.vas.standalone.taxi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.location2.CurrentGeoCoordinatesArgument;
import eu.pelravex.vas.impl.SingleFragmentScreen;
import eu.pelravex.vas.location.LocationIntents;

public class TaxiAddressSelectionActivity extends SingleFragmentScreen {

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        return TaxiOrderFragment.newInstance(LocationIntents.fromIntent(intent), CurrentGeoCoordinatesArgument.fromIntent(intent));
    }

    @Override
    protected String getFragmentTag() {
        // No tag is given to the hosted fragment.
        return null;
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        TaxiSetup.configure(this);
    }
}
