/*
 * Retrofit endpoint that posts a registration payload to the base URL and returns an untyped
 * response.
 */
package eu.pelravex.vas.auth2;

import app.auth.JsonParcelModel;

public interface RegistrationApi
{
	@retrofit2.http.POST("./")
	retrofit2.Call<Object> register(@retrofit2.http.Body JsonParcelModel payload);
}
