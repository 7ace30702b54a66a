/*
 * An activity that shows the new deposit form with a title taken from string resources. On first
 * creation it reads ACCOUNT_ID and DEPOSIT_ID from the intent extras and adds an OpenDepositForm
 * under depositTag into form_container.
 */
package pl.britero.britero24.ui.deposit;

import android.os.Bundle;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import pl.britero.britero24.R;

import unnamed.ResourceStrings;
import unnamed.WindowFragmentHelper;

/** Nowe okno z formatką do złożenia depozytu */
public class OpenDepositActivity extends SimpleActivity {

    public static final String depositTag = "OPEN_DEPOSIT_ACTIVITY_TAG";

    @Inject private WindowFragmentHelper formLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_deposit_activity_layout);
        setTitle(ResourceStrings.getString(R.string.NEW_DEPOSIT_FORM_TITLE));

        // Only on first creation, because after recreation the fragment manager restores the form
        // itself and adding it again would duplicate it.
        if (savedInstanceState == null) {
            // With no extras no form is added; a missing key gives null for that id.
            if (getIntent().getExtras() != null) {
                formLauncher.addFragment(depositTag, OpenDepositForm.newInstance(
                        getIntent().getExtras().getString("ACCOUNT_ID"),
                        getIntent().getExtras().getString("DEPOSIT_ID")), R.id.form_container, this);
            }
        }
    }
}
