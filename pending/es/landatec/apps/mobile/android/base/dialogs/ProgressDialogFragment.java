/*
 * Shows a progress dialog whose label and message come from the "label" and "message" arguments
 * and are kept across recreation through saved state. The views are bound in onViewInflated during
 * onCreateView, so they exist by the time onViewCreated fills them.
 */
package es.landatec.apps.mobile.android.base.dialogs;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ui.header.StickyMarker;

public class ProgressDialogFragment extends BaseDialogFragment<ProgressDialogFragment.Listener> {

    protected TextView labelView;

    protected TextView messageView;

    private String label;

    private String message;

    @Override
    protected void onViewInflated(View view) {
        labelView = view.findViewById(ResourceIds.progressLabel);
        messageView = view.findViewById(ResourceIds.progressMessage);
    }

    @Override
    public boolean handlesBackPress() {
        // A back press only notifies the listener. The dialog stays open until other code
        // dismisses it.
        listener.onCancelled();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.progressDialogLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins on recreation. Otherwise requireArguments throws unless arguments were
        // set.
        if (savedInstanceState != null) {
            this.label = savedInstanceState.getString("label");
            this.message = savedInstanceState.getString("message");
        } else {
            this.label = requireArguments().getString("label");
            this.message = requireArguments().getString("message");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("label", this.label);
        outState.putString("message", this.message);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing key reads back as null, and the view keeps its layout text.
        if (label != null) {
            labelView.setText(label);
        }
        if (message != null) {
            messageView.setText(message);
        }
    }

    public interface Listener extends StickyMarker {

        void onCancelled();
    }
}
