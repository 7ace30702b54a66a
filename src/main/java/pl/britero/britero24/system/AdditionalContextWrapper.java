/*
 * Runs BriteroContextWrapper.onCreate for the given application only while
 * eMobileBankingApp.getInstance() still returns null; otherwise init does nothing.
 */
package pl.britero.britero24.system;

import android.app.Application;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public class AdditionalContextWrapper {
    private Application application;

    public AdditionalContextWrapper(Application application) {
        this.application = application;
    }

    public void init() {
        if (eMobileBankingApp.getInstance() == null) {
            new BriteroContextWrapper(application).onCreate();
        }
    }
}
