package eu.pelravex.vas.auth2;

import app.auth.JsonParcelModel;

public interface RegistrationApi
{
	/**
	 * Single registration call that takes the whole payload as one argument.
	 */
	@a80.o_2("./")
	n10.a_2<Object> register(@a80.a_2 JsonParcelModel payload);
}
