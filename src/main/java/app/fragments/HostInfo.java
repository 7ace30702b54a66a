package app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.extras.BundleWriter;

import java.io.Serializable;

/**
 * Builds a fragment's arguments: each call adds one value to the bundle, and build() sets the
 * bundle on the fragment and returns it. Arguments the fragment already had are kept unless a call
 * writes the same key.
 *
 * @param <F> type of the fragment
 */
public class HostInfo<F extends Fragment> {

    private final F fragment;
    private final Bundle arguments;

    public HostInfo(F fragment) {
        this.fragment = fragment;
        Bundle existing = fragment.getArguments();
        this.arguments = existing != null ? existing : new Bundle();
    }

    public static <F extends Fragment> HostInfo<F> of(F fragment) {
        return new HostInfo<>(fragment);
    }

    public static <F extends Fragment> HostInfo<F> forFragment(F fragment) {
        return of(fragment);
    }

    public static <F extends Fragment> HostInfo<F> builder(F fragment) {
        return of(fragment);
    }

    public static <F extends Fragment> HostInfo<F> builderFor(F fragment) {
        return of(fragment);
    }

    public static <F extends Fragment> HostInfo<F> withFragment(F fragment) {
        return of(fragment);
    }

    public HostInfo<F> put(String key, Parcelable value) {
        arguments.putParcelable(key, value);
        return this;
    }

    public HostInfo<F> put(String key, Serializable value) {
        arguments.putSerializable(key, value);
        return this;
    }

    public HostInfo<F> putString(String key, String value) {
        arguments.putString(key, value);
        return this;
    }

    public HostInfo<F> putBoolean(String key, boolean value) {
        arguments.putBoolean(key, value);
        return this;
    }

    public HostInfo<F> withArgument(String key, int value) {
        arguments.putInt(key, value);
        return this;
    }

    /**
     * The writer puts its own key and value into the arguments.
     */
    public HostInfo<F> withArguments(BundleWriter writer) {
        writer.writeToBundle(arguments);
        return this;
    }

    public HostInfo<F> withExtras(BundleWriter writer) {
        return withArguments(writer);
    }

    public HostInfo<F> with(BundleWriter writer) {
        return withArguments(writer);
    }

    public HostInfo<F> add(BundleWriter writer) {
        return withArguments(writer);
    }

    public HostInfo<F> apply(BundleWriter writer) {
        return withArguments(writer);
    }

    public HostInfo<F> withArgs(BundleWriter writer) {
        return withArguments(writer);
    }

    public HostInfo<F> put(BundleWriter writer) {
        return withArguments(writer);
    }

    public F build() {
        fragment.setArguments(arguments);
        return fragment;
    }
}
