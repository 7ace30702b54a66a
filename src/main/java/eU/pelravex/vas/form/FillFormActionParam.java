/*
 * An action parameter that names the form to fill by its code.
 */
package eu.pelravex.vas.form;

import eu.pelravex.vas.actions.AppIdParam;

public interface FillFormActionParam extends AppIdParam {

	public String getFormCode();

}
