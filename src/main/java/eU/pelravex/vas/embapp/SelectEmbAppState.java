/*
 * A chained action state that also names the context the selection applies to.
 */
package eu.pelravex.vas.embapp;

import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.context.AppContext;

public interface SelectEmbAppState extends ChainedActionCreator {

    AppContext getSelectionContextId();

}
