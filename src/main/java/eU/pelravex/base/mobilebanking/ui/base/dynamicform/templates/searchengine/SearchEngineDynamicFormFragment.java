/*
 * Search-engine form whose SearchEnginePresenter serves as list controller, presenter and form
 * controller. On submit it can validate the fields first, then passes the values for the request's
 * keys and the form defaults straight to the presenter's search. Activity results either close
 * this screen when a child finished with code 1000, or relay a child's control selection upward
 * with code 1000 and then close.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.searchengine;

import android.content.Intent;
import android.os.Bundle;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.BaseTemplateDynamicFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;

import unnamed.BasePresenter;
import unnamed.DynamicFormController;
import unnamed.ErrorHandler;
import unnamed.ListController;
import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.PostRequest;
import unnamed.SearchEnginePresenter;

public class SearchEngineDynamicFormFragment extends BaseTemplateDynamicFormFragment {
	@Override
	public ListController getListController() {
		return getSearchEngineController();
	}

	@Override
	public BasePresenter getPresenter() {
		return getSearchEngineController();
	}

	@Override
	public DynamicFormController getController() {
		return getSearchEngineController();
	}
	
	@Override
	public int getFormId() {
		return 189;
	}
	
	public SearchEnginePresenter getSearchEngineController() {
		// Throws ClassCastException if the base controller is not a SearchEnginePresenter.
		return (SearchEnginePresenter) super.getController();
	}

	@Override
	public void submitWithoutCallback(PostRequest postRequest, boolean validate) {
		try {
			eValidationError validationError = null;
			if (validate) {
				validationError = validateFields();
			}
			
			if (validationError == null) {
				String[] keys = postRequest.getKeys();
				
				Dictionary values = dictionaryFiller.fromKeys(keys);
				Dictionary defaults = dictionaryFiller.getDefaults();
				// Unlike the filter form, the presenter stays open here; the search runs on it
				// directly.
				getSearchEngineController().search(values, defaults);
			} else {
				validationError.show(this);
			}
		} catch (Exception e) {
			// Exceptions from validation, key collection or the search are reported with this code
			// and not rethrown.
			ErrorHandler.handle(e, 5459);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is tested before data, so a 1000 result closes this screen even when
		// data is null.
		if (resultCode == 1000) {
			getSearchEngineController().close(
					eActivity.eCloseReason.Close_By_Child_Result);
		} else if (data != null && data.hasExtra("CONTROL_ID")) {
			// For example, a child returning CONTROL_ID "a" and CONTROL_LIST "b" under another
			// code makes this screen return code 1000 with those same two extras. No other extras
			// are forwarded.
			Intent intent = new Intent();
			String controlSelectedID = data.getStringExtra("CONTROL_ID");
			String controlList = data.getStringExtra("CONTROL_LIST");
			String parentControlID = data.getStringExtra("CONTROL_ID");

			intent.putExtra("CONTROL_ID", controlSelectedID);
			intent.putExtra("CONTROL_LIST", controlList);
			setResult2(1000, intent);
			// The result is set before closing, so the parent receives the relayed selection when
			// this screen ends.
			getSearchEngineController().close(eActivity.eCloseReason.Closed_By_Developer);
		}
	}
	
	@Override
	protected BasePresenter createPresenter(Bundle argument) {
		return new SearchEnginePresenter(argument);
	}
	
}
