/*
 * Runs a simple template form with its own refresher and a SimpleFormPresenter, passing each child
 * result on.
 */
package eu.pelravex.mobilebanking.britero.ui.dynamicform;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.simple.SimpleTemplateFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;

import unnamed.BasePresenter;
import unnamed.SimpleFormPresenter;
import unnamed.FormRefresher;

public class BriteroSimpleTemplateDynamicFormFragment extends SimpleTemplateFormFragment {

    @Override
    protected void createRefresher() {
        refreshHelper = new FormRefresher(this, formValues, dataProvider, elementRegistry, blocks);
    }

    @Override
    public BasePresenter createPresenter(Bundle savedInstanceState) {
        return new SimpleFormPresenter(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The child's result is recorded for the caller on every code before branching; 900 then
        // closes this form, and other codes go to the parent.
        setResult2(resultCode, data);
        if (resultCode == 900) {
            getController().close(eActivity.eCloseReason.Close_By_Child_Result);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
