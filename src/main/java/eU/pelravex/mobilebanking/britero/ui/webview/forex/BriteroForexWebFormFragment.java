/*
 * Forex web form that reuses the base web-view form, supplying page id 336 and a ForexFormModel
 * presenter, and answering true from handleBackPress.
 */
package eu.pelravex.mobilebanking.britero.ui.webview.forex;

import android.os.Bundle;

import eu.pelravex.mobilebanking.britero.ui.webview.BriteroWebViewFormFragment;

import unnamed.BasePresenter;
import unnamed.ForexFormModel;

public class BriteroForexWebFormFragment extends BriteroWebViewFormFragment {

    @Override
    protected BasePresenter createPresenter(Bundle state) {
        return new ForexFormModel(state);
    }

    @Override
    public int getPageId(){
        return 336;
    }

    @Override
    public boolean handleBackPress() {
        return true;
    }
}
