/*
 * Supplies converters that read a string list stored under one key from a Bundle.
 */
package eu.pelravex.vas.extras;

import android.os.Bundle;

import java.util.ArrayList;

import app.collect.Converter;

public final class BundleStringListReader {
    public static Converter<Bundle, ArrayList<String>> readerFor(final String key) {
        return new Converter<Bundle, ArrayList<String>>() {
            @Override
            public ArrayList<String> convert(Bundle parameter) {
                return readStringList(key, parameter);
            }
        };
    }

    private static ArrayList readStringList(String key, Bundle bundle) {
        if (bundle == null) {
            // A null bundle gives an empty list, but a bundle without the key gives whatever
            // getStringArrayList returns for a missing key, which is null.
            return new ArrayList<String>(0);
        }
        return bundle.getStringArrayList(key);
    }
}
