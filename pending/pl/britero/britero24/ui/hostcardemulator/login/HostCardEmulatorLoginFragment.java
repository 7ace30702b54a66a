/*
 * Starts the login flow through LoginLauncher when payment is available. When tap and pay is
 * unavailable, it opens a separate window built with eWindowManager instead. A device that is only
 * system-incompatible gets neither. The fragment's presenter is a new LoginPresenter, and the view
 * itself comes from the superclass.
 */
package pl.britero.britero24.ui.hostcardemulator.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.bankingactivity.eBankingFragment;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.system.eWindowManager;

import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.BasePresenter;
import unnamed.LoginLauncher;
import unnamed.LoginPresenter;

public class HostCardEmulatorLoginFragment extends eBankingFragment<LoginPresenter> {

    @Inject
    private AppConfig sessionManager;
    @Inject
    private AppInfo statusProvider;

    @Override
	protected BasePresenter a(Bundle bundle) {
		return new LoginPresenter();
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         // The launcher is built before the availability check, even when it is never started.
         LoginLauncher launcher = new LoginLauncher( super.a(), getActivity(), sessionManager, getContext(), super.b(), statusProvider );
        if (sessionManager.isTapAndPayUnavailable() || sessionManager.isSystemIncompatible()) {
            // Only the tap-and-pay case opens a window; an incompatible system with tap and pay
            // available falls through with no action.
            if( sessionManager.isTapAndPayUnavailable()){
                    launchPaymentWindow();
                }
        }else{
            launcher.start();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int h() {
		return 1487263;
	}

    @Override
    protected void a(eBuildMode buildMode) throws Exception {
    }

    private void launchPaymentWindow(){
        eWindowManager.WindowLauncherBuilder builder = eWindowManager.createLauncher(329);

        // Any failure while launching becomes IllegalStateException, thrown out of onCreateView.
        try {
            super.u().a(builder);
        } catch( Exception e) {
            throw new IllegalStateException( "Unable to create payment window", e );
        }
    }



}
