/*
 * A debug settings screen built on the support preference library. After the activity is created
 * it paints the fragment's view white. addAddressPreference builds an editable server address
 * entry that is not saved to storage and adds it to preferenceScreen. Leaving the screen with back
 * calls DebugUtils.applySettings with the context. The three key constants name the preferences
 * this screen works with.
 */
package pl.britero.britero24.ui.debug;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;

import com.google.inject.Inject;

import pl.britero.britero24.R;

import app.ui.lifecycle.BackPressHandler;
import unnamed.DebugUtils;
import unnamed.Preferences;
import unnamed.SummaryFormatter;

public class ServerPreferencesFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener, BackPressHandler {

    /**
     * Keys for the server list, address editor and VAS server entries; only the address editor key
     * is set on a preference in the shown code.
     */
    private static final String serverAddressListKey = "SERVER_ADDRESSS_LIST";
    private static final String serverAddressEditTextKey = "SERVER_ADDRESSS_EDIT_TEXT";
    private static final String vasServerAddressKey = "VAS_SERVER_ADDRESS_PREFERENCE";
    private ListPreference serverListPreference;
    private EditTextPreference addressPreference;
    private ListPreference vasServerPreference;

    protected PreferenceScreen preferenceScreen;

    @Inject
    private Preferences settingsProvider;
    private SummaryFormatter summaryFormatter;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onActivityCreated runs after onCreateView.
        getView().setBackgroundColor(Color.WHITE);
    }

    private void applyServerAddress(String key) {

    }

    private void addAddressPreference(String address) {
        // preferenceScreen must already be assigned before this runs, because the new preference
        // is added to it at the end.
        addressPreference = new EditTextPreference(getContext());
        addressPreference.setDialogLayoutResource(R.layout.preference_dialog_edittext);
        // Not persistent, so the default value is only the initial text and no edit is written to
        // shared preferences; the same address is also shown as the summary.
        addressPreference.setPersistent(false);
        addressPreference.setDefaultValue(address);
        // Edits go to onPreferenceChange, whose false result tells the framework not to accept the
        // new value.
        addressPreference.setOnPreferenceChangeListener(this);
        addressPreference.setDialogTitle("Set server address");
        addressPreference.setKey(serverAddressEditTextKey);
        addressPreference.setTitle("Server address");
        addressPreference.setSummary(address);
        preferenceScreen.addPreference(addressPreference);
    }

    private void addVasServerPreference(String address) {

    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }

    private void refreshPreferences() {

    }

    @Override
    public boolean handlesBackPress() {
        // Settings are applied on every back press, then false is returned so the press is not
        // reported as handled here.
        DebugUtils.applySettings(getContext());
        return false;
    }
}
