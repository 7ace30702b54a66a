/*
 * Provides the filter screen of the dynamic-form templates, built on a FilterPresenter that also
 * serves as the list controller, base presenter and form controller. On submit it can validate the
 * fields first. It then gathers the values for the request's keys along with the form defaults,
 * closes the presenter without a refresh, and passes both dictionaries to the presenter's search
 * callback. Back and close each set their own result code. The options menu gains a refresh item
 * only while a feature setting is enabled.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.filter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.BaseTemplateDynamicFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.mobilebanking.R;

import unnamed.ActivityResolver;
import unnamed.BasePresenter;
import unnamed.CloseEvent;
import unnamed.DynamicFormController;
import unnamed.ErrorHandler;
import unnamed.FeatureSettings;
import unnamed.FilterPresenter;
import unnamed.ListController;
import app.protection.PostRequest;
import unnamed.RefreshMenuItemListener;
import unnamed.SearchCallback;

public class FilterTemplateFragment extends BaseTemplateDynamicFormFragment {

	/**
	 * Order value passed to Menu.add, so the refresh item is placed among the other menu items by
	 * this number.
	 */
	public static final int MENU_REFRESH_ORDER = 70;

	// Exposes the protected checkAllowed() to callers outside this package.
	public static boolean callCheckAllowed(FilterTemplateFragment fragment) throws Exception {
		return fragment.checkAllowed();
	}
	
	/**
	 * This accessor and the two after it all return the same FilterPresenter, so list, presenter
	 * and controller calls reach one object.
	 */
	@Override
	public ListController getListController() {
		return getFilterController();
	}

	@Override
	public BasePresenter getPresenter() {
		return getFilterController();
	}

	@Override
	public DynamicFormController getController() {
		return getFilterController();
	}
	
	@Override
	public int getFormId() {
		return -170;
	}
	
	public FilterPresenter getFilterController() {
		// Throws ClassCastException if the base controller is not a FilterPresenter.
		return (FilterPresenter) super.getController();
	}
	
	@Override
	public boolean onBackPressed() {
		// The result is set before delegating, so it is in place whatever the base back handling
		// does.
		setResult(29, null);
		return super.onBackPressed();
	}
	
	@Override
	protected void onClose(eActivity.eCloseReason closeReason) {
		setResult(0, null);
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
				// The callback is read before close runs, so the search below uses a reference
				// taken while the presenter was still open.
				SearchCallback callback = getFilterController().getSearchCallback();

				try {
					// A failure in close is reported under its own code and caught here, so the
					// search on the next line still runs.
					getFilterController().close(new CloseEvent(eActivity.eCloseReason.Without_Refresh));
				} catch (Exception e) {
					ErrorHandler.handle(e, 5684);
				}
				callback.search(values, defaults);
			} else {
				// On a validation failure the presenter is neither closed nor searched; the error
				// is shown on this fragment instead.
				validationError.show(this);
			}
		} catch (Exception e) {
			// Any other exception, from validation, key collection or the callback, is reported
			// with this code and not rethrown.
			ErrorHandler.handle(e, 5215);
		}
	}
	
	@Override
	protected BasePresenter createPresenter(Bundle argument) {
		return new FilterPresenter(argument);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		addRefreshMenuItem(menu, menuInflater);
	}
	
	protected void addRefreshMenuItem(Menu menu, MenuInflater menuInflater) {
		// The setting is looked up each time the menu is built, so the item follows the current
		// flag.
		FeatureSettings featureSettings = ActivityResolver.resolve(FeatureSettings.class);
		if (featureSettings.isEnabled()) {
			// The item uses group 0 and id 0, and its click is handled by a
			// RefreshMenuItemListener bound to this fragment.
			menu.add(0, 0, MENU_REFRESH_ORDER, R.string.QTN_REFRESH_DIALOG_MENU_LABEL)
				.setOnMenuItemClickListener(new RefreshMenuItemListener(this));
		}
	}
}
