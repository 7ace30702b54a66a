/*
 * Shows an error page through the web view form fragment, with an ErrorPagePresenter and the fixed
 * page id 7209.
 */
package eu.pelravex.mobilebanking.britero.ui.errorhandler;

import android.os.Bundle;

import eu.pelravex.mobilebanking.britero.ui.webview.BriteroWebViewFormFragment;

import unnamed.BasePresenter;
import unnamed.ErrorPagePresenter;

public class BriteroErrorPage extends BriteroWebViewFormFragment {
    @Override
    protected BasePresenter createPresenter(Bundle savedInstanceState) {
        return new ErrorPagePresenter(savedInstanceState);
    }

    @Override
    public int getPageId() {
        return 7209;
    }
}
