/*
 * Shows a status message with a failure picture when needed, plus one confirm button that ends the
 * window with RESULT_OK. newInstance stores the flag and message in the arguments under the keys
 * named by the @Parameter fields. onActivityCreated then injects the views and fills them.
 */
package pl.britero.britero24.common.statusresolvers.window;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

/**
 * Window showing an operation status with a message
 */
public class StatusWindowFragment extends SimpleWindow {
    public static final String messageKey = "MESSAGE";
    public static final String succeededKey = "SUCCEDED";

    @Parameter(name = messageKey)
    private String message;
    @Parameter(name = succeededKey)
    private Boolean succeded;

    @InjectView(R.id.status_image)
    private ImageView statusImage;
    @InjectView(R.id.status_message)
    private TextView statusMessage;

    @InjectView(R.id.confirm_button)
    private Button confirmButton;

    /**
     * succeeded must not be null because putBoolean unboxes it; message may be null.
     */
    public static StatusWindowFragment newInstance(@NonNull Boolean succeeded, String message) {
        Bundle args = new Bundle();
        args.putString(StatusWindowFragment.messageKey, message);
        args.putBoolean(StatusWindowFragment.succeededKey, succeeded);
        StatusWindowFragment fragment = new StatusWindowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RoboGuiceUtils.getInjector().injectViewMembers(this);

        // Only failure swaps the image; on success the image from the layout stays.
        if (!succeded) {
            statusImage.setImageResource(R.drawable.ic_discard);
        }

        statusMessage.setText(message);

        setTitle(null);

        // Confirming is the only way out defined here, and it always reports RESULT_OK, whether
        // the status was success or failure.
        confirmButton.setOnClickListener(this::onConfirm);
    }

    private void onConfirm(View view) {
        setResultCode(Activity.RESULT_OK);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.communication_full_window_fragment, container, false);
    }
}
