/*
 * Base fragment giving subclasses the app preferences and per-type view models through
 * ViewModelBinder; onAttach binds the SessionAware and Marker view models, so getNavigator can
 * resolve SessionAware from attachment onward.
 */
package eu.pelravex.vas.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.actions.SessionAware;
import eu.pelravex.vas.intent.Marker;

import prefs.PreferenceStore;

import support.ViewModelBinder;

public abstract class BaseFragment extends Fragment {
    protected PreferenceStore getAppComponent() {
        return VasContext.getInstance().getPreferences();
    }

    public SessionAware getNavigator() {
        return this.getViewModel(SessionAware.class);
    }

    protected void bindViewModel(Class<?> type) {
        ViewModelBinder.bind(this, type);
    }

    protected <T> T findViewModel(Class<T> type) {
        return ViewModelBinder.find(this, type);
    }

    public <T> T getViewModel(Class<T> type) {
        return ViewModelBinder.get(this, type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.bindViewModel(SessionAware.class);
        this.bindViewModel(Marker.class);
    }
}
