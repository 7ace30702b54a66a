/*
 * Action parameter with an app id that also carries a step code.
 */
package eu.pelravex.vas.outeraccount;

import eu.pelravex.vas.actions.AppIdParam;

public interface OuterAccountActionParam extends AppIdParam {
    String getStepCode();
}
