package eu.pelravex.vas.embapp2;

import a80.a_2;
import a80.o_2;

public interface EmbAppService
{
	/**
	 * EmbAppLoadRequest.executeRequest calls this with the request's parameters.
	 */
	@o_2("./")
	n10.a_2<EmbAppContext> fetchContext(@a_2 EmbAppRequestParams params);

}
