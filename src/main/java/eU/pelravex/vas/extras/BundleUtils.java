/*
 * Static helpers for Bundles: nesting a bundle under a private key and taking it out again,
 * running a BundleWriter into a new or given bundle, and comparing two bundles entry by entry.
 * wrap and unwrap share the key, so unwrap accepts both wrapped and plain bundles.
 */
package eu.pelravex.vas.extras;

import android.os.Bundle;

import java.util.Set;

public final class BundleUtils {

    private BundleUtils() {
    }

    public static Bundle wrap(Bundle bundle) {
        // The capacity of 1 matches the single entry stored.
        Bundle wrapper = new Bundle(1);
        wrapper.putBundle(wrappedBundleKey, bundle);
        return wrapper;
    }

    public static Bundle toBundle(BundleWriter bundleWriter) {
        return writeTo(bundleWriter, new Bundle(1));
    }

    public static Bundle writeTo(BundleWriter bundleWriter, Bundle bundle) {
        bundleWriter.writeToBundle(bundle);
        return bundle;
    }

    public static boolean equalBundles(Bundle a, Bundle b) {
        // Different sizes end the check early. After that, every key of a is checked against b.
        if (a.size() != b.size()) {
            return false;
        }
        Set<String> aKeys = a.keySet();
        for (String key : aKeys) {
            Object aVal = a.get(key);
            Object bVal = b.get(key);
            // Nested bundles are compared recursively, so a difference at any depth gives false.
            if (aVal instanceof Bundle && bVal instanceof Bundle && !equalBundles((Bundle) aVal, (Bundle) bVal)) {
                return false;
            }
            if (aVal == null){
                // A null in a matches only a key that b holds with null. Example: a={k:null} and
                // b={j:null} have equal sizes, but b lacks k, so the result is false.
                if (bVal != null || !b.containsKey(key)) {
                    return false;
                }
            }else if (!aVal.equals(bVal)) {
                return false;
            }
        }
        return true;
    }

    public static Bundle unwrap(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ClassLoader classLoader = BundleUtils.class.getClassLoader();
        // Setting the app's class loader lets Parcelable values inside the bundle be rebuilt when
        // they are read.
        bundle.setClassLoader(classLoader);
        Bundle wrapped = bundle.getBundle(wrappedBundleKey);
        if (wrapped != null) {
            wrapped.setClassLoader(classLoader);
            return wrapped;
        }
        // With no wrapped entry, the bundle itself is taken to be the payload.
        return bundle;
    }


    private static final String wrappedBundleKey = "eu.pelravex.vas.bundle.BundleUtils.EXTRAS";
}
