/*
 * Binds form id -156 to a ContactPresenter built from the fragment's argument bundle. All other
 * behaviour comes from the base template fragment.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.contact;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.BaseTemplateDynamicFormFragment;

import unnamed.BasePresenter;
import unnamed.ContactPresenter;

public class ContactTemplateDynamicFormFragment extends BaseTemplateDynamicFormFragment {
	@Override
	public int getFormId() {
		return -156;
	}
	
	@Override
	protected BasePresenter createPresenter(Bundle argument) {
		return new ContactPresenter(argument);
	}
}
