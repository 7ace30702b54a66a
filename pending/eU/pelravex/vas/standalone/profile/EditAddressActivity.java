/*
 * Shows the address edit form as the single fragment of this screen, and calls
 * WindowSecurity.setSecure once the base onCreate has run. The address read from the launching
 * intent both seeds the fragment and picks the screen title.
 */
package eu.pelravex.vas.standalone.profile;

import app.res.StringIds2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.s.profile.AddressEditFragment;
import eu.pelravex.vas.s.profile.AddressIntentManipulator;
import eu.pelravex.vas.impl.SingleFragmentScreen;
import eu.pelravex.vas.matchers.HasNullableId;
import eu.pelravex.vas.actions.WindowSecurity;

public class EditAddressActivity extends SingleFragmentScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSecurity.setSecure(this);
    }

    @Override
    protected Fragment createFragment() {
        return AddressEditFragment.newInstance(AddressIntentManipulator.getAddressFromIntent(getIntent()));
    }

    @Override
    protected CharSequence getScreenTitle() {
        final HasNullableId address = AddressIntentManipulator.getAddressFromIntent(getIntent());
        // An address that carries an id gets stringC; a null address, or one whose getId() returns
        // null, gets stringLowerL.
        return getString((address != null) && (address.getId() != null) ?  StringIds2.stringC : StringIds2.stringLowerL);
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }
}
