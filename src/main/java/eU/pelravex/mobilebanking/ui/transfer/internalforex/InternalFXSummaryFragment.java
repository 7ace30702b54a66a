/*
 * Summary dialog for the internal currency exchange, built on eSummaryDialogFormFragment with an
 * InternalFXSummaryModel created from the bundle; a child result code of 0 closes the model with
 * the back-button reason, while every other result code takes the superclass path.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.authorization.eSummaryDialogFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;

import unnamed.BasePresenter;
import unnamed.InternalFXSummaryModel;

public class InternalFXSummaryFragment extends eSummaryDialogFormFragment {

    @Override
    protected BasePresenter createPresenter(Bundle bundle) {
        return new InternalFXSummaryModel(bundle);
    }

    @Override
    public int getPageId() {
        return -3994;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) { // back button clicked
            getModel().close(eActivity.eCloseReason.Back_Button_Clicked);
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }
}
