package eu.pelravex.vas.dynamicform;

import eu.pelravex.vas.query.Call2;
import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.SingleResultResponse;

/**
 * Both calls post their request as the body to the relative base "./".
 */
public interface FormApi {

	/**
	 * Loads data for dynamic form using given request data
	 */
	@POST("./")
	Call2<FormLoadResponse> loadForm(@Body FormCodeRequest data);

	/**
	 * Stores dynamic form data using given request data
	 */
	@POST("./")
	Call2<SingleResultResponse> saveForm(@Body FormSaveRequestData data);
}
