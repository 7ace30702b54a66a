package eu.pelravex.vas.category2;

import app.schedule.ShowScheduleRequest;

import com.dorrebex.android.base.interfaces.ValueAction;

/**
 * Supplies the action that receives schedule requests.
 */
public interface CategoriesSource {

	/**
	 * Returns the action that handles schedule requests.
	 */
	ValueAction<ShowScheduleRequest> getCategoriesStream();

}
