/*
 * Binds form id 267 to a SimplePresenter built from the fragment's argument bundle. All other
 * behaviour comes from the base template fragment.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.simple;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.BaseTemplateDynamicFormFragment;

import unnamed.BasePresenter;
import unnamed.SimplePresenter;

public class SimpleTemplateFormFragment extends BaseTemplateDynamicFormFragment {
	
	@Override
	public int getFormId() {
		return 267;
	}
	
	@Override
	public BasePresenter createPresenter(Bundle argument) {
		return new SimplePresenter(argument);
	}

}
