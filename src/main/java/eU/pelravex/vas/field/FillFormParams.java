package eu.pelravex.vas.field;

import eu.pelravex.vas.action2.ChainedActionCreator;

/**
 * Params for {@link FillFormRequest}
 */
public interface FillFormParams extends ChainedActionCreator
{
	/**
	 * @return formName form name
	 */
	String getFormName();
}
