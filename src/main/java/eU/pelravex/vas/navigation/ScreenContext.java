/*
 * Joins ContextProvider3, ActivityHolder and CallbackProvider into one type.
 */
package eu.pelravex.vas.navigation;

import eu.pelravex.vas.action2.CallbackProvider;
import eu.pelravex.vas.context.ContextProvider3;

public interface ScreenContext extends ContextProvider3, ActivityHolder, CallbackProvider {
}
