/*
 * Form fragment that HostCardEmulatorLoginActivity selects for the LOGIN action. It builds a
 * HelloPresenter from the fragment's bundle and reports a fixed page id.
 */
package pl.britero.britero24.ui.hostcardemulator.hello;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;

import unnamed.BasePresenter;
import unnamed.HelloPresenter;

public class HostCardEmulatorHelloFragment extends eMobileBankingFormFragment<HelloPresenter> {

    @Override
    protected BasePresenter createPresenter(Bundle bundle) {
        return new HelloPresenter(bundle);
    }

    @Override
    public int getPageId() {
        return 3426348;
    }


}
