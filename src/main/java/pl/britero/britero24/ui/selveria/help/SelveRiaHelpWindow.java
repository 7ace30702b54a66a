/*
 * Shows a help text in a simple window. newInstance stores the message as a string argument, and
 * the message field is read back from that argument. onActivityCreated injects the text view, puts
 * the message into it, sets the help title and then runs the key validation.
 */
package pl.britero.britero24.ui.selveria.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import pl.britero.britero24.R;
import pl.britero.britero24.system.BriteroKeyValidator;

import roboguice.inject.InjectView;

public class SelveRiaHelpWindow extends SimpleWindow {


    public static final String MESSAGE_BUNDLE_TAG = "MESSAGE_BUNDLE_TAG";

    @Parameter(name = MESSAGE_BUNDLE_TAG)
    String message;

    @InjectView(R.id.message_view)
    private TextView messageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tax_transfer_help_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before setText, since messageView is assigned only by this call.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        messageView.setText(message);
        setTitleRes(R.string.HELP_FORM_TITLE);
        BriteroKeyValidator.validate(getContext());

    }

    /**
     * Use this factory rather than the bare constructor so that the message argument is present
     * when the window starts.
     */
    public static SelveRiaHelpWindow newInstance(String message) {

        SelveRiaHelpWindow transferHelpWindow = new SelveRiaHelpWindow();
        Bundle args = new Bundle();
        args.putString(MESSAGE_BUNDLE_TAG, message);
        transferHelpWindow.setArguments(args);
        return transferHelpWindow;
    }
}
