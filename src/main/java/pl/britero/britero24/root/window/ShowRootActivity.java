/*
 * Full-screen activity that shows the root or unknown-sources warning. It reads RootData and a
 * RootSnackBarView.Purpose from the launching intent and picks the matching title, message and
 * subtitle. It then hands them, with the shared labels and the helpline number, to a
 * ShowRootFragment placed in the form container.
 */
package pl.britero.britero24.root.window;

import android.os.Bundle;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import pl.britero.britero24.R;
import pl.britero.britero24.root.RootSnackBarView;

import unnamed.WindowFragmentHelper;
import unnamed.RootData;

public class ShowRootActivity extends SimpleActivity {

    public static final String ROOT_ACTIVITY_TAG = "ROOT_ACTIVITY_TAG";

    @Inject
    private WindowFragmentHelper navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootData rootData = (RootData) getIntent().getSerializableExtra("ROOT_DATA_TAG");
        // The layout must be set before addFragment, because it provides the form_container that
        // the fragment is added to.
        setContentView(R.layout.common_activity_layout);
        // The purpose extra must be present: a null value makes the switch below throw
        // NullPointerException.
        RootSnackBarView.Purpose purpose = (RootSnackBarView.Purpose) getIntent().getExtras().get("MESSAGE_PURPOSE_TAG");

        // These empty defaults remain only if purpose matches no case; each current enum value has
        // a case.
        String title = "";
        String message = "";
        String subtitle = "";

        switch (purpose) {
            case ROOT:
                message = rootData.getRootMessage();
                title = rootData.getRootTitle();
                subtitle = rootData.getRootSubtitle();
                break;
            case UNKNOWN_SOURCES:
                message = rootData.getUnknownSourcesMessage();
                title = rootData.getUnknownSourcesTitle();
                subtitle = rootData.getUnknownSourcesSubtitle();
                break;
            case ROOT_AND_UNKNOWN_SOURCES:
                message = rootData.getRootAndUnknownSourcesMessage();
                title = rootData.getRootAndUnknownSourcesTitle();
                subtitle = rootData.getRootAndUnknownSourcesSubtitle();
                break;
            default:
                break;
        }

        navigator.addFragment(ROOT_ACTIVITY_TAG, ShowRootFragment.newInstance(title, message, rootData.getDontShowAgainLabel(), rootData.getCallHelplineLabel(), rootData.getCloseAppLabel(), rootData.getHelplinePhoneNumber(), subtitle),
                R.id.form_container, this);
    }
}
