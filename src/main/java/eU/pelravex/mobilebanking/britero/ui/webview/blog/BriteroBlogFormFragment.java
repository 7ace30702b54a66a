/*
 * Blog web form whose behaviour comes from the base web-view form; it only fixes page id 334 and
 * builds a BlogFormModel presenter from the saved state.
 */
package eu.pelravex.mobilebanking.britero.ui.webview.blog;

import android.os.Bundle;

import eu.pelravex.mobilebanking.britero.ui.webview.BriteroWebViewFormFragment;

import unnamed.BasePresenter;
import unnamed.BlogFormModel;

public class BriteroBlogFormFragment extends BriteroWebViewFormFragment {

    @Override
    public int getPageId(){
        return 334;
    }

    @Override
    protected BasePresenter createPresenter(Bundle state) {
        return new BlogFormModel(state);
    }
}
