/*
 * Application class that keeps three process-wide flags. In onCreate it initialises the context
 * helper, registers screens, runs the device-dependent start-up in Run and registers lifecycle
 * callbacks. ImeiUtils writes hasImei during Run.run, and Run.run reads the flag right after to
 * decide whether to report device identity. getService repeats that start-up before returning the
 * injected BriteroHostCardEmulatorInterface.
 */
package pl.britero.britero24.system;

import android.app.Application;
import android.support.multidex.MultiDexApplication;

import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.ContextHelper;

import pl.britero.britero24.system.debug.DebugHandler;
import pl.soltenix.wallet.ui.security.BriteroHostCardEmulatorInterface;
import pl.soltenix.wallet.ui.security.BriteroHostCardEmulatorInterfaceProvider;

import unnamed.ApplicationWindowHelper;
import unnamed.DeviceIdentityReporter;
import unnamed.SessionState;
import unnamed.StartupTasks;

public class Britero24Application extends MultiDexApplication implements BriteroHostCardEmulatorInterfaceProvider {
    /**
     * The flags are boxed Booleans that start as false, so the getters return null only if a
     * caller has set null.
     */
    private Boolean hasImei = false;
    private Boolean isRooted = false;
    private Boolean isProperlyRestarted = false;

    public Boolean getHasImei() {
        return hasImei;
    }

    public void setHasImei(Boolean hasImei) {
        this.hasImei = hasImei;
    }

    public Boolean getIsRooted() {
        return isRooted;
    }

    public void setIsRooted(Boolean isRooted) {
        this.isRooted = isRooted;
    }

    public Boolean getIsProperlyRestarted() {
        return isProperlyRestarted;
    }

    public void setIsProperlyRestarted(Boolean isProperlyRestarted) {
        this.isProperlyRestarted = isProperlyRestarted;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHelper.init(this);
        AppScreens.register();

        // Run must be created after ContextHelper.init, because ImeiUtils reaches the application
        // through ContextHelper.
        Run run = new Run();
        run.run();
        run.registerActivityCallbacks(this);

        registerActivityLifecycleCallbacks(SessionState.getLifecycleCallbacks());
        registerActivityLifecycleCallbacks(ApplicationWindowHelper.getLifecycleCallbacks());
    }

    @Override
    public BriteroHostCardEmulatorInterface getService() {
        // Every call builds a new Run and repeats the whole start-up sequence, StartupTasks.runAll
        // included, before looking up the interface.
        return new Run().get();
    }

    // Inicjalizacja ContextWrappera oraz uslug zaleznych od urzadzenia
    public class Run {
        /**
         * Inner class, so run can read the outer hasImei field. The wrapper is built from
         * getApplicationContext when the Run is created.
         */
        AdditionalContextWrapper additionalContextWrapper = new AdditionalContextWrapper((Application) getApplicationContext());

        public void run() {
            additionalContextWrapper.init();
            ImeiUtils.checkPhoneState();
            // checkPhoneState has just set hasImei, so reporting follows the current device check.
            if (hasImei) {
                RoboGuiceUtils.getInjector().getInstance(DeviceIdentityReporter.class).report();
            }
            StartupTasks.runAll();
        }

        public BriteroHostCardEmulatorInterface get() {
            run();
            return RoboGuiceUtils.getInjector().getInstance(BriteroHostCardEmulatorInterface.class);
        }

        private void registerActivityCallbacks(Application application) {
            application.registerActivityLifecycleCallbacks(new DebugHandler());
            // helper do obslugi zdjec ekranu
            application.registerActivityLifecycleCallbacks(new SecureScreenshotLifecycleHandler());
        }
    }
}
