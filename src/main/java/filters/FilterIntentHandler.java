/*
 * Opens the filter selection screen and routes its outcome. launch sends the filter id and values
 * through the IntentLauncher, under the key registered in the constructor, with a null category.
 * onResult decodes the chosen filters and tags with FiltersIntentManipulator and hands them to the
 * FiltersListener. onCancel informs the CancelListener.
 */
package filters;

import android.content.Intent;

import app.intent.callers.IntentLauncher;

import com.dorrebex.android.toolkit.intents.BaseIntentHandler;

import eu.pelravex.vas.navigation.ActivityScreen;

import java.util.Map;

public class FilterIntentHandler extends BaseIntentHandler implements FilterLauncher {
	private CancelListener cancelListener;
	private IntentLauncher intentLauncher;
	private FiltersListener resultListener;
	
	public FilterIntentHandler(IntentLauncher intentLauncher, FiltersListener resultListener, CancelListener cancelListener) {
		this.intentLauncher = intentLauncher;
		this.resultListener = resultListener;
		this.cancelListener = cancelListener;
		// The fields are assigned before registering, so the handler is complete once the launcher
		// holds it. launch must use this same key string.
		intentLauncher.register("FilterHandler$REQUEST_CODE", this);
	}

	@Override
	public void launch(long filterId, Map<String, Object> filterValues) {
		intentLauncher.callBasic("FilterHandler$REQUEST_CODE", 
				ActivityScreen.FILTERS_SELECTION, 
				new FiltersIntentManipulator(filterId, filterValues, null), 
				this);
	}

	@Override
	protected void onCancel(Intent data) {
		cancelListener.notifyCancelled();
	}

	@Override
	protected void onResult(Intent data) {
		Map<String, Object> params = FiltersIntentManipulator.getResultFilters(data);
		Map<String, String> tags = FiltersIntentManipulator.getResultTags(data);
		resultListener.onFiltersSelected(params, tags);
	}

}
