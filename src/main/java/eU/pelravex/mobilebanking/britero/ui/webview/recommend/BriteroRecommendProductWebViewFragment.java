/*
 * Recommend-product web form with page id 340, a RecommendFormModel presenter, and a
 * RecommendWebViewClient that is given this fragment. Its onFragmentReady override only delegates
 * to the base version.
 */
package eu.pelravex.mobilebanking.britero.ui.webview.recommend;

import android.os.Bundle;
import android.webkit.WebViewClient;

import eu.pelravex.mobilebanking.britero.ui.webview.BriteroWebViewFormFragment;

import unnamed.BasePresenter;
import unnamed.RecommendWebViewClient;
import unnamed.RecommendFormModel;

public class BriteroRecommendProductWebViewFragment extends BriteroWebViewFormFragment {

    @Override
    protected BasePresenter createPresenter(Bundle state) {
        return new RecommendFormModel(state);
    }

    @Override
    public int getPageId(){
        return 340;
    }

    @Override
    protected synchronized void onFragmentReady(boolean isValidSessionAndEnvironment) throws Exception {
        super.onFragmentReady(isValidSessionAndEnvironment);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new RecommendWebViewClient(this);
    }
}
