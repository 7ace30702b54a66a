package eu.pelravex.vas.impl;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.fragments.HostInfo;

import kotlin.jvm.functions.Function0;

/**
 * The marketplace's fragment base (declared nowhere; written from its subclasses, ViewLoaderFragment
 * first): a fragment that sets itself up in initialize once it is created and runs its screen in
 * onActivityReady once its view exists, and that hands out its view as the view provider of the
 * screen initializer.
 */
public abstract class FragmentBase extends Fragment {

    /**
     * Starts building the arguments of the given fragment.
     */
    public static <F extends FragmentBase> HostInfo<F> hostInfoOf(F fragment) {
        return HostInfo.of(fragment);
    }

    /**
     * Called from onCreate with the saved state (null on a first start).
     */
    protected void initialize(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Called once the view is created, with the same saved state.
     */
    protected void onActivityReady(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Provides this fragment's view; null before onCreateView and after onDestroyView.
     */
    protected Function0<View> getViewProvider() {
        return this::getView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onActivityReady(savedInstanceState);
    }
}
