/*
 * Fragment reporting page id 7203 that shows the splash layout, is backed by a LoginPresenter
 * built from the given arguments, and does nothing when built.
 */
package eu.pelravex.base.mobilebanking.ui.base.notifications.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.base.mobilebanking.ui.base.bankingactivity.eBankingFragment;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.mobilebanking.R;

import unnamed.BasePresenter;
import unnamed.LoginPresenter;

public class GCmLoginFragment extends eBankingFragment<LoginPresenter> {

    @Override
    public int getPageId() {
        return 7203;
    }

    @Override
    public BasePresenter createPresenter(Bundle bundle) {
        return new LoginPresenter(bundle);
    }

    @Override
    protected void onBuild(eBuildMode buildMode) throws Exception {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root layout's params are not resolved against a container.
        return inflater.inflate(R.layout.mobilebanking_splash, null);
    }


}
