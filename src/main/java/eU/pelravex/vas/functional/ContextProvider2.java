/*
 * Gives access to an Android Context through a single getter.
 */
package eu.pelravex.vas.functional;

import android.content.Context;

public interface ContextProvider2 {

    Context getContext();

}
