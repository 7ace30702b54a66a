/*
 * Buy-by-click web form that supplies page id 314 and a BuyByClickFormModel presenter, and reacts
 * to a child screen closing. For result code 1000 it reads a close-result string extra. An "Ok"
 * value reloads the model's URL, while "Abort" or "Cancel" removes the "XT" registry entry and
 * closes the model with a child-result reason.
 */
package eu.pelravex.mobilebanking.britero.ui.webview.bbc;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.mobilebanking.britero.ui.webview.BriteroWebViewFormFragment;

import unnamed.SettingsRegistry;
import unnamed.BasePresenter;
import unnamed.BuyByClickFormModel;

public class BriteroBuyByClickFormFragment extends BriteroWebViewFormFragment {

    @Override
    public int getPageId(){
        return 314;
    }

    @Override
    protected BasePresenter createPresenter(Bundle state) {
        return new BuyByClickFormModel(state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1000 is handled; requestCode is not checked, and the superclass is not
        // called here.
        if (resultCode == 1000) {
            String customCloseResult = data.getStringExtra("eu.pelravex.CloseResult");

            if (customCloseResult.compareTo("eu.pelravex.CloseResultOk") == 0) {
                loadUrl(getModel().getUrl());
            } else if (customCloseResult.compareTo("eu.pelravex.CloseResultAbort") == 0
                    || customCloseResult.compareTo("eu.pelravex.CloseResultCancel") == 0) {
                SettingsRegistry.getInstance().remove("XT");
                getModel().close(eActivity.eCloseReason.Close_By_Child_Result);
            }
        }
    }
}
