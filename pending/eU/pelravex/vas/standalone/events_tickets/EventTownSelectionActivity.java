/*
 * Full screen with no action bar that hosts a LocationPickerFragment under the tag TOWN_SELECTION.
 * Once the base screen is created, it runs EventsSearchSetup on itself.
 */
package eu.pelravex.vas.standalone.events_tickets;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.actions.ActionBarMode;
import eu.pelravex.vas.category2.LocationPickerFragment;
import eu.pelravex.vas.impl.SingleFragmentScreen;

public class EventTownSelectionActivity extends SingleFragmentScreen {

    /**
     * The tag under which the picker fragment is registered, returned by getFragmentTag.
     */
    private static final String TOWN_FRAG_TAG = "TOWN_SELECTION";

    @Override
    protected String getFragmentTag() {
        return TOWN_FRAG_TAG;
    }

    @Override
    protected Fragment createFragment() {
        return new LocationPickerFragment();
    }

    @Override
    protected void onScreenCreated(Bundle savedInstanceState) {
        super.onScreenCreated(savedInstanceState);
        EventsSearchSetup.setup(this);
    }

    @Override
    protected ActionBarMode getActionBarMode() {
        return ActionBarMode.NONE;
    }
}
