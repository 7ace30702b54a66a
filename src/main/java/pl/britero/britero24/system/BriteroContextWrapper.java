/*
 * Ties the shared BaseContextWrapper behaviour to the given application and adds nothing of its
 * own.
 */
package pl.britero.britero24.system;

import android.app.Application;

import unnamed.BaseContextWrapper;

public class BriteroContextWrapper extends BaseContextWrapper {
    public BriteroContextWrapper(Application application) {
        super(application);
    }
}
