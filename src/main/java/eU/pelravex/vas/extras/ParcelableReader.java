/*
 * Converter that reads one Parcelable extra by a fixed key from an Intent.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Parcelable;

import app.collect.Converter;

public class ParcelableReader<Param extends Parcelable> implements Converter<Intent, Param> {
    private final String key;

    public ParcelableReader(String key) {
        this.key = key;
    }

    @Override
    public Param convert(Intent param) {
        // param must be non-null. A missing key yields null.
        return param.<Param>getParcelableExtra(key);
    }
}
