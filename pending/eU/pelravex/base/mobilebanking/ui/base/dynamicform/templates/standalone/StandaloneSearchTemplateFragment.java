/*
 * Runs a standalone search form through a StandaloneSearchPresenter. On submit it can validate the
 * fields first. It then collects the values for the request's keys and wraps them with the
 * presenter's template id in a SearchResultPackageInfo. A SearchQuery is built from that package
 * and the presenter's target. The show and hide hooks are overridden to do nothing.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.standalone;

import android.os.Bundle;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.BaseTemplateDynamicFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;

import unnamed.BasePresenter;
import unnamed.ErrorHandler;
import app.protection.PostRequest;
import unnamed.SearchQuery;
import unnamed.StandaloneSearchPresenter;

public class StandaloneSearchTemplateFragment extends BaseTemplateDynamicFormFragment {
	
	private static final String RESULT_TYPE_CODE = "1";

	@Override
	public BasePresenter getBasePresenter() {
		return getStandaloneController();
	}

	@Override
	public int getFormId() {
		return 264;
	}
	
	@Override
	protected BasePresenter createPresenter(Bundle argument) {
		return new StandaloneSearchPresenter(argument);
	}
	
	public StandaloneSearchPresenter getStandaloneController() {
		// Throws ClassCastException if the base presenter is not a StandaloneSearchPresenter.
		return (StandaloneSearchPresenter) super.getBasePresenter();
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
				String templateId = getStandaloneController().getTemplateId();
				
				// Zone "RS", no sub-zone, page 1. Through the five-argument constructor this calls
				// setPage(1), setFilter(values) and stores templateId in element p2.
				SearchResultPackageInfo packageInfo = new SearchResultPackageInfo("RS", null, 1, values, templateId);
				
				SearchQuery query = new SearchQuery();
				query.setPackageInfo(packageInfo);
				query.setController(((StandaloneSearchPresenter) getController()).getTarget());
			} else {
				// On a validation failure no package or query is built; the error is shown on this
				// fragment.
				validationError.show(this);
			}
		} catch (Exception e) {
			// Exceptions from validation, key collection or query building are reported with this
			// code and not rethrown.
			ErrorHandler.handle(e, 5273);
		}
	}

	@Override
	protected void onFormShown() {
		// nothing here.
	}
	
	@Override
	protected void onFormHidden() {
		// nothing here.
	}
}
