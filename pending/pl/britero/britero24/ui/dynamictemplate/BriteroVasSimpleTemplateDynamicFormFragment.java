/*
 * Builds on the simple template dynamic form by installing its own refresh helper and presenter,
 * checking key validity before the view is built, and reporting an abort result on back press.
 */
package pl.britero.britero24.ui.dynamictemplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.simple.SimpleTemplateFormFragment;

import pl.britero.britero24.system.BriteroKeyValidator;

import unnamed.BasePresenter;
import unnamed.RefreshHelper;
import unnamed.WindowFragmentHelper;
import unnamed.DorreRexPresenter;

public class BriteroVasSimpleTemplateDynamicFormFragment extends SimpleTemplateFormFragment {

    @Inject
    private WindowFragmentHelper dorreRexHelper;

    @Override
    protected void createRefresher() {
        // The helper is built from the form state fields inherited from the base form.
        refreshHelper = new RefreshHelper(this, formValues, dataProvider, elementRegistry, blocks);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check runs before the base class builds the view.
        BriteroKeyValidator.validate(getContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public BasePresenter createPresenter(Bundle savedInstanceState) {
        return new DorreRexPresenter(savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        final Intent intent = new Intent();
        // The abort result, with code 1000, is set before super.onBackPressed runs, so it is
        // already in place when the default back handling proceeds.
        intent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
        setResult2(1000, intent);
        return super.onBackPressed();
    }
}
