/*
 * An AppIdParam that also supplies a selection ContextId.
 */
package eu.pelravex.vas.app;

import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.app.context.ContextId;

public interface SelectEmbAppActionParam extends AppIdParam {
	ContextId getSelectionContextId();
}
