/*
 * Hosts the profile edit form, passing it the profile, required field names and request message
 * carried in the launching intent. It calls WindowSecurity.setSecure once the base onCreate has
 * run.
 */
package eu.pelravex.vas.standalone.profile;

import app.res.StringIds2;
import app.title.TitleResIdParam;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.profile.FillProfileAction;
import eu.pelravex.vas.impl.SingleFragmentScreen;
import eu.pelravex.vas.actions.WindowSecurity;

public class EditProfileActivity extends SingleFragmentScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSecurity.setSecure(this);
    }

    @Override
    protected Fragment createFragment() {
        return EditProfileFragment.newInstance(UserProfileIntent.getProfile(getIntent()),
                FillProfileAction.getRequiredFields(getIntent()),
                FillProfileAction.getRequestMessage(getIntent()));
    }

    @Override
    protected CharSequence getScreenTitle() {
        Integer resId = TitleResIdParam.getTitleResId(getIntent());
        // The caller may supply a title resource through TitleResIdParam; when none is present the
        // screen falls back to stringD.
        return resId == null ? getString(StringIds2.stringD) : getString(resId);
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }
}
