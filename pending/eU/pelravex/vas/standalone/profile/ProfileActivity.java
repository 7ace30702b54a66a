/*
 * Hosts a new ProfileFragment as the single fragment of this screen, titled from
 * StringIds2.stringE5, with no fragment tag. It calls WindowSecurity.setSecure on itself after the
 * base onCreate has run.
 */
package eu.pelravex.vas.standalone.profile;

import app.res.StringIds2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.impl.SingleFragmentScreen;
import eu.pelravex.vas.actions.WindowSecurity;

public class ProfileActivity extends SingleFragmentScreen {

    @Override
    protected Fragment createFragment() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSecurity.setSecure(this);
    }

    @Override
    protected CharSequence getScreenTitle() {
        return getString(StringIds2.stringE5);
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

}
