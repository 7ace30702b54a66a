/*
 * Fragment base that inflates its layout, builds a ScreenInitializer from saved state and the view
 * provider in initialize, and runs it once the activity is ready. onPreInit is called before
 * initViews, and both run after the loader exists.
 */
package eu.pelravex.vas.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.fragment.ScreenInitializer;

public abstract class ViewLoaderFragment extends FragmentBase {
    private ScreenInitializer loader;

    protected abstract void initViews(ScreenInitializer loader, Bundle savedInstanceState);

    protected void onPreInit(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        super.onActivityReady(savedInstanceState);
        this.loader.execute();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The loader must exist before onActivityReady calls execute on it.
        this.loader = new ScreenInitializer(this, savedInstanceState, this.getViewProvider());
        this.onPreInit(savedInstanceState);
        this.initViews(this.loader, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(this.getLayoutId(), container, false);
    }
}
