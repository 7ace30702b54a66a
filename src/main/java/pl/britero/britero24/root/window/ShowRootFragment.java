/*
 * Shows the warning text with a don't-show-again checkbox, a helpline call button and a close-app
 * button. newInstance packs all texts into the arguments bundle under the TAG constants, which are
 * also the names on the @Parameter fields. Once the activity is created, the views are injected,
 * filled and given listeners, in that order. Toggling the checkbox writes straight to
 * DontShowAgainPreferences, the helpline button runs HelplineDialAction with the stored number,
 * and the close button finishes the hosting activity.
 */
package pl.britero.britero24.root.window;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import unnamed.DontShowAgainPreferences;
import unnamed.HelplineDialAction;
import unnamed.Preferences;

public class ShowRootFragment extends SimpleWindow {

    public static final String TITLE_TAG = "TITLE_TAG";
    public static final String MESSAGE_TAG = "MESSAGE_TAG";
    public static final String DONT_SHOW_AGAIN_CHECKBOX_LABEL = "DONT_SHOW_AGAIN_CHECKBOX_LABEL";
    public static final String CLOSE_APP_BUTTON_TAG = "CLOSE_APP_BUTTON_TAG";
    public static final String CALL_HELPLINE_TAG = "CALL_HELPLINE_TAG";
    public static final String HELPLINE_PHONE_NUMBER = "HELPLINE_PHONE_NUMBER";
    public static final String SUBTITLE_TAG = "SUBTITLE_TAG";

    @Parameter(name = TITLE_TAG)
    private String title;

    @Parameter(name = MESSAGE_TAG)
    private String message;

    @Parameter(name = DONT_SHOW_AGAIN_CHECKBOX_LABEL)
    private String dontShowAgainLabel;

    @Parameter(name = CALL_HELPLINE_TAG)
    private String callHelplineLabel;

    @Parameter(name = HELPLINE_PHONE_NUMBER)
    private String helplineNumber;

    @Parameter(name = CLOSE_APP_BUTTON_TAG)
    private String closeAppLabel;

    @Parameter(name = SUBTITLE_TAG)
    private String subtitle;

    @InjectView(R.id.message_view)
    private TextView messageView;
    @InjectView(R.id.dont_show_again_checkbox)
    private CheckBox dontShowAgainCheckBox;
    @InjectView(R.id.title_view)
    private TextView titleView;
    @InjectView(R.id.call_helpline_button)
    private Button callHelplineButton;
    @InjectView(R.id.close_button)
    private Button closeAppButton;

    @Inject
    private Preferences preferences;

    /**
     * The parameter order differs from the order of the puts, so callers must pass helplineLabel
     * before closeAppLabel and the number before subtitle.
     */
    public static ShowRootFragment newInstance(String title, String message, String dontShowAgain, String helplineLabel, String closeAppLabel, String helplineNumber, String subtitle) {
        Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putString(MESSAGE_TAG, message);
        args.putString(DONT_SHOW_AGAIN_CHECKBOX_LABEL, dontShowAgain);
        args.putString(CLOSE_APP_BUTTON_TAG, closeAppLabel);
        args.putString(CALL_HELPLINE_TAG, helplineLabel);
        args.putString(HELPLINE_PHONE_NUMBER, helplineNumber);
        args.putString(SUBTITLE_TAG, subtitle);
        ShowRootFragment showRootFragment = new ShowRootFragment();
        showRootFragment.setArguments(args);
        return showRootFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // resolved against the container.
        return inflater.inflate(R.layout.root_info_fragment_layout, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are injected here, after the view exists, and the @InjectView fields are null
        // until then, so populateViews and bindListeners must run after this call.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        populateViews();
        bindListeners();
    }

    private void bindListeners() {
        callHelplineButton.setOnClickListener(this::onCallHelplineClicked);
        closeAppButton.setOnClickListener(this::onCloseAppClicked);
    }

    private void onCallHelplineClicked(View view) {
        // Dials through the fragment registry with the number taken from the arguments.
        getFragmentRegistry().execute(new HelplineDialAction(helplineNumber));
    }

    private void onCloseAppClicked(View view) {
        // Finishes only the hosting activity.
        getActivity().finish();
    }

    private void populateViews() {

        messageView.setText(message);
        titleView.setText(subtitle);
        callHelplineButton.setText(callHelplineLabel);
        closeAppButton.setText(closeAppLabel);
        dontShowAgainCheckBox.setText(dontShowAgainLabel);
        // The listener is attached only after the label is set, so only later toggles by the user
        // reach the preferences.
        dontShowAgainCheckBox.setOnCheckedChangeListener(this::onDontShowAgainChanged);
    }

    private void onDontShowAgainChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each toggle overwrites the stored flag with the new checked state, so unchecking clears
        // it again.
        preferences.get(DontShowAgainPreferences.class).setDontShowAgain(isChecked);
    }
}
