/*
 * Watches which accessibility services are enabled and, when any enabled service is outside the
 * configured allowlist, hides the decor view of every tracked activity from accessibility,
 * restoring the views once no such service remains. start registers an activity lifecycle callback
 * on the Application, a content observer on the enabled-services secure setting and a listener on
 * the shared activity tracker, then evaluates the state once. refreshState compares each new
 * result with the previous one, so the block or unblock callback runs over the tracked activities
 * only when the result changes. getEvent packages the enabled, untrusted and installed service
 * lists into a ScreenReaderDetection, which notifyListeners hands to each registered
 * EventForwarder.
 */
package app.protection;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import app.rasp.detection.RaspConfig;
import app.rasp.detection.RaspManager;
import app.rasp.detection.ScreenReaderDetection;

import com.braladex.android.antimalware.callbacks.ActivitySetProperty2;
import com.braladex.android.antimalware.callbacks.BlockScreenReadersCallback;
import com.braladex.android.antimalware.callbacks.CurrentlyBlockingProperty2;
import com.braladex.android.antimalware.callbacks.ScreenReaderBlockFunction;
import com.braladex.android.antimalware.callbacks.ScreenReaderEnableFunction;
import com.braladex.android.antimalware.callbacks.TrackingMode;
import com.braladex.android.antimalware.callbacks.UnblockScreenReadersCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AccessibilityMonitor {
    /**
     * Set only at the end of start, after the first refresh, so a repeated start call returns
     * without registering anything twice.
     */
    public boolean started;
    /**
     * Result of the last hasUntrustedService check; refreshState compares against it to detect a
     * change between "blocked" and "not blocked".
     */
    public boolean serviceActive;
    public final Context context;
    public final RaspConfig config;
    public final SignatureProvider signatureProvider;
    public final ThreadManager threading;
    public final ConfigNode log;
    public final AccessibilityManager accessibilityManager;
    /**
     * Package names from allowlist entries that have no signature hash; a package in this set is
     * trusted by name alone.
     */
    public final Set trustedPackages;
    /**
     * Allowlist entries that carry a signature hash; isTrusted matches by building an
     * ApkAllowlistItem from the package name and the provider's value and testing set membership,
     * so it relies on that class's equality.
     */
    public final Set trustedSignedPackages;
    /**
     * EventForwarder instances that receive detections; they are iterated while holding this set's
     * own lock.
     */
    public final LinkedHashSet listeners;
    /**
     * Activities whose decor views get hidden or restored; seeded in reportMonitorState from
     * activities the tracker already knows.
     */
    public final ActivityRefSet activityRefs;
    public final ScanCallbacks2 stateObserver;
    /**
     * Installed on each hidden decor view and cleared again in showDecorView.
     */
    public final NoOpAccessibilityDelegate accessibilityDelegate;

    /**
     * Two listeners are used here:
     *
     * <ul>
     *   <li>{@link ActivityLifecycleTracker3} - listens to activities so they can be hidden from accessibility services
     *   <li>{@link SettingsChangeObserver} - checks for changes of the enabled accessibility services setting
     * </ul>
     */
    public final ActivityLifecycleTracker3 lifecycleCallbacks;
    public final SettingsChangeObserver settingsObserver;

    public AccessibilityMonitor(Context context, RaspConfig config, SignatureProvider signatureProvider, ThreadManager threading) {
        this.context = context;
        this.config = config;
        this.signatureProvider = signatureProvider;
        this.threading = threading;
        this.log = new ConfigNode("ScRd", RaspManager.Companion.getTag());
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        // Splits the allowlist by whether a signature hash is present: an entry for package "a"
        // with a null hash ends up as the string "a" in trustedPackages, while an entry for "b"
        // with a hash stays a whole item in trustedSignedPackages.
        ArrayList<RaspConfig.ApkAllowlistItem> unsignedItems = new ArrayList<>();
        for (Object item : config.getScreenReader().getAllowlist()) {
            RaspConfig.ApkAllowlistItem allowlistItem = (RaspConfig.ApkAllowlistItem) item;
            if (allowlistItem.getSignatureHash() == null) {
                unsignedItems.add(allowlistItem);
            }
        }
        ArrayList<String> unsignedNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unsignedItems, 10));
        for (RaspConfig.ApkAllowlistItem allowlistItem : unsignedItems) {
            unsignedNames.add(allowlistItem.getPackageName());
        }
        this.trustedPackages = CollectionsKt.toSet(unsignedNames);

        ArrayList<RaspConfig.ApkAllowlistItem> signedItems = new ArrayList<>();
        for (Object item : this.config.getScreenReader().getAllowlist()) {
            RaspConfig.ApkAllowlistItem allowlistItem = (RaspConfig.ApkAllowlistItem) item;
            if (allowlistItem.getSignatureHash() != null) {
                signedItems.add(allowlistItem);
            }
        }
        this.trustedSignedPackages = CollectionsKt.toSet(signedItems);

        this.listeners = new LinkedHashSet<>();
        this.activityRefs = new ActivityRefSet();
        this.stateObserver = new ScanCallbacks2(
                log,
                TrackingMode.EXISTING,
                new ActivitySetProperty2(this),
                new CurrentlyBlockingProperty2(this),
                new ScreenReaderBlockFunction(this),
                new ScreenReaderEnableFunction(this)
        );
        this.accessibilityDelegate = new NoOpAccessibilityDelegate();
        this.lifecycleCallbacks = new ActivityLifecycleTracker3(this);
        // The settings observer is bound to a Handler on the ThreadManager's looper, so its change
        // callbacks run on that thread rather than the main thread.
        Handler handler = new Handler(this.threading.getLooper());
        this.settingsObserver = new SettingsChangeObserver(this, handler);
    }

    public static final ConfigNode getLog(AccessibilityMonitor monitor) {
        return monitor.log;
    }

    public static final void hideDecorView(Activity activity, AccessibilityMonitor monitor) {
        try {
            // NO_HIDE_DESCENDANTS removes the decor view and every view inside it from what
            // accessibility services can read.
            activity.getWindow().getDecorView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            activity.getWindow().getDecorView().setAccessibilityDelegate(monitor.accessibilityDelegate);
        } catch (Exception e) {
            // Any exception is swallowed so one failing activity does not interrupt the callback
            // walking the others.
            e.toString();
            monitor.log.getClass();
        }
    }

    public static final void refreshFromCallback(AccessibilityMonitor monitor) {
        monitor.refreshState();
    }

    public static final void showDecorView(Activity activity, AccessibilityMonitor monitor) {
        try {
            // AUTO returns the decision to the system, and the null delegate removes the one
            // hideDecorView installed.
            activity.getWindow().getDecorView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            activity.getWindow().getDecorView().setAccessibilityDelegate(null);
        } catch (Exception e) {
            e.toString();
            monitor.log.getClass();
        }
    }

    public final ScreenReadersOnDevice getServiceLists() {
        // A feedback mask of -1 has every bit set, so enabled services of all feedback types are
        // returned.
        List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(-1);
        List<AccessibilityServiceInfo> installedServices = accessibilityManager.getInstalledAccessibilityServiceList();

        ArrayList<String> list = new ArrayList<>();
        for (AccessibilityServiceInfo info : enabledServices) {
            String packageName = info.getResolveInfo().serviceInfo.packageName;
            if (packageName != null) {
                list.add(packageName);
            }
        }

        // Passing a null signature makes isTrusted fetch the installer value itself for each
        // enabled package.
        ArrayList<String> blocked = new ArrayList<>();
        for (String packageName : list) {
            if (!isTrusted(packageName, null)) {
                blocked.add(packageName);
            }
        }

        ArrayList<String> installed = new ArrayList<>();
        for (AccessibilityServiceInfo info : installedServices) {
            String packageName = info.getResolveInfo().serviceInfo.packageName;
            if (packageName != null) {
                installed.add(packageName);
            }
        }

        // Lists are package names and may repeat when one package provides several services.
        return new ScreenReadersOnDevice(blocked, list, installed);
    }

    /**
     * Each handleEvent call runs while the listeners lock is held, so a slow listener delays the
     * others and blocks concurrent changes to the set.
     */
    public final void notifyListeners(ScreenReaderDetection event) {
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((EventForwarder) iterator.next()).handleEvent(event);
            }
        }
    }

    public final void hideActivity(Activity activity) {
        Objects.toString(activity);
        log.getClass();
        // View properties must be changed on the UI thread, so the change is posted there instead
        // of being made on the caller's thread.
        activity.runOnUiThread(() -> hideDecorView(activity, this));
    }

    /**
     * Checks whether provided accessibility component is in the list of permitted services.
     *
     * @param componentName component to check
     * @return true if component is permitted
     */
    public final boolean isTrusted(String componentName, String installerSignature) {
        // Callers pass a package name. A name match in trustedPackages wins first; otherwise the
        // given signature is used, or fetched from signatureProvider when null, and a lookup that
        // throws leaves the package untrusted.
        boolean trusted = trustedPackages.contains(componentName);
        if (!trusted) {
            if (installerSignature == null) {
                try {
                    installerSignature = signatureProvider.getInstallerPackage(componentName);
                } catch (Throwable e) {
                    log.getClass();
                    installerSignature = null;
                }
            }
            if (installerSignature != null
                    && trustedSignedPackages.contains(new RaspConfig.ApkAllowlistItem(componentName, installerSignature))) {
                trusted = true;
            }
        }
        log.getClass();
        return trusted;
    }

    public final ScreenReaderDetection getEvent() {
        ScreenReadersOnDevice lists = getServiceLists();
        // The detected flag is true exactly when at least one enabled service failed the trust
        // check.
        return new ScreenReaderDetection(!lists.notAllowed.isEmpty(), lists.notAllowed, lists.enabled, lists.installed);
    }

    public final void showActivity(Activity activity) {
        Objects.toString(activity);
        log.getClass();
        activity.runOnUiThread(() -> showDecorView(activity, this));
    }

    public final boolean hasUntrustedService() {
        // The setting holds flattened component names joined by ':'; a null value means none are
        // enabled, giving an empty list and a false result.
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        List<ComponentName> componentNames;
        if (enabledServices == null) {
            componentNames = CollectionsKt.emptyList();
        } else {
            ArrayList<ComponentName> parsed = new ArrayList<>();
            // Entries that ComponentName.unflattenFromString cannot parse are dropped instead of
            // failing the whole check.
            for (String entry : StringsKt.split(enabledServices, new char[]{':'}, false, 0)) {
                ComponentName name = ComponentName.unflattenFromString(entry);
                if (name != null) {
                    parsed.add(name);
                }
            }
            componentNames = parsed;
        }

        for (ComponentName componentName : componentNames) {
            Objects.toString(componentName);
            log.getClass();
            String packageName = componentName.getPackageName();
            try {
                // If this lookup throws, the service is skipped entirely rather than counted as
                // untrusted.
                String installer = signatureProvider.getInstallerPackage(packageName);
                if (!isTrusted(packageName, installer)) {
                    // Returns at the first untrusted service; later entries are not checked.
                    return true;
                }
            } catch (Throwable e) {
                log.getClass();
            }
        }
        return false;
    }

    public final void reportMonitorState() {
        // Copies activities the tracker already holds for EXISTING mode, so activities created
        // before start are covered too.
        ActivityRefSet tracked = ActivityLifecycleTracker.getTracker(TrackingMode.EXISTING);
        tracked.size();
        activityRefs.size();
        log.getClass();
        activityRefs.addAll(tracked);
    }

    public final synchronized void start() {
        if (started) {
            return;
        }

        log.getClass();
        // Only an Application context can register lifecycle callbacks; with any other context
        // this step is skipped.
        Application application = context instanceof Application ? (Application) context : null;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        reportMonitorState();

        Uri settingsUri = Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

        // notifyForDescendants is false, so only changes to this exact setting URI trigger the
        // observer.
        context.getContentResolver().registerContentObserver(
                settingsUri,
                false,
                settingsObserver
        );

        // Evaluates the current state before start is marked complete and before the tracker
        // listener is added.
        refreshState();
        started = true;

        ActivityLifecycleTracker.INSTANCE.addListener(stateObserver);
    }

    /**
     * Traces as follows: previous false and now true runs the block callback on every tracked
     * activity; previous true and now false runs the unblock callback; an unchanged result does
     * nothing; serviceActive is updated in every case.
     */
    public final void refreshState() {
        boolean active = hasUntrustedService();
        log.getClass();
        if (active) {
            if (!serviceActive) {
                activityRefs.forEachActivity(new BlockScreenReadersCallback(this));
            }
        } else if (serviceActive) {
            activityRefs.forEachActivity(new UnblockScreenReadersCallback(this));
        }
        serviceActive = active;
    }
}
