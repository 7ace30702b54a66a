/*
 * A Retrofit endpoint that posts the request params as the body to the relative path "./".
 */
package eu.pelravex.vas.embapp2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EmbAppService
{
	@POST("./")
	eu.pelravex.vas.query.Call2<EmbAppContext> fetchContext(@Body EmbAppRequestParams params);

}
