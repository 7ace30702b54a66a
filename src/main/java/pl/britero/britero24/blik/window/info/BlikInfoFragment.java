package pl.britero.britero24.blik.window.info;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import unnamed.BlikInfoSettings;
import unnamed.Preferences;
import unnamed.ResourceStrings;

/**
 * Information window about BLIK whose two buttons end it through the result code: RESULT_OK to go
 * to BLIK, RESULT_CANCELED to close. When its activity is created it injects the views, wires both
 * buttons and records in the stored BlikInfoSettings that the information was shown.
 */
public class BlikInfoFragment extends SimpleWindow {
    @InjectView(R.id.close_button)
    private Button closeButton;

    @InjectView(R.id.go_to_blik_button)
    private Button goToBlikButton;

    @Inject
    private Preferences settingsStore;

    public static BlikInfoFragment newInstance() {
        return new BlikInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.blik_info_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle(ResourceStrings.getString(R.string.BLIK_INFORMATION_WINDOW_TITLE));

        // Runs after onCreateView has inflated the layout, so the button fields are filled before
        // the listeners below use them.
        RoboGuiceUtils.getInjector().injectViewMembers(this);

        goToBlikButton.setOnClickListener(this::goToBlik);
        closeButton.setOnClickListener(this::close);

        // Marked as shown as soon as the window appears, whichever button is pressed later.
        BlikInfoSettings setting = settingsStore.get(BlikInfoSettings.class);
        setting.setBlikInfoShown(true);
    }

    private void goToBlik(View view) {
        setResultCode(Activity.RESULT_OK);
    }

    private void close(View view) {
        setResultCode(Activity.RESULT_CANCELED);
    }
}
