/*
 * Gives the GCM login screen a BriteroGcmLoginPresenter through createPresenter; all other
 * behaviour comes from GCmLoginFragment.
 */
package pl.britero.britero24.notifications.login;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.notifications.login.GCmLoginFragment;

import unnamed.BasePresenter;
import unnamed.BriteroGcmLoginPresenter;

public class BriteroGCMLoginFragment extends GCmLoginFragment {


    @Override
    public BasePresenter createPresenter(Bundle arguments) {
        return new BriteroGcmLoginPresenter(arguments);
    }
}
