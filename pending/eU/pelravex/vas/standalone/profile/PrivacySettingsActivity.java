/*
 * Hosts a new PrivacySettingsFragment as the single fragment of this screen, titled from
 * StringIds2.stringLowerK3 and added without a fragment tag.
 */
package eu.pelravex.vas.standalone.profile;

import app.res.StringIds2;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.s.profile.PrivacySettingsFragment;
import eu.pelravex.vas.impl.SingleFragmentScreen;

public class PrivacySettingsActivity extends SingleFragmentScreen {
    @Override
    protected Fragment createFragment() {
        return new PrivacySettingsFragment();
    }

    @Override
    protected CharSequence getScreenTitle() {
        return getString(StringIds2.stringLowerK3);
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

}
