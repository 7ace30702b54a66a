/*
 * A configurable message dialog with an optional icon, title, message and close icon, and either
 * one button or two. The factories store the settings in the arguments bundle. onCreate reads them
 * back from saved state or from the arguments, and onSaveInstanceState writes them under the same
 * keys. onViewInflated binds the views and applies each setting. Each button, and the close icon
 * when the dialog is cancelable, dismisses the dialog and then reports to the Listener with the
 * factory's tag, so one listener can tell several dialogs apart.
 */
package es.landatec.apps.mobile.android.base.dialogs;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.image.ImageViewClickable;

import ui.header.StickyMarker;

public class GenericDialogFragment extends BaseDialogFragment<GenericDialogFragment.Listener> {

    protected ImageView iconView;

    protected TextView titleView;

    protected TextView messageView;

    protected DebouncingButton leftButton;

    protected DebouncingButton secondaryButton;

    protected DebouncingButton rightButton;

    protected View titleContainer;

    protected ImageViewClickable closeIcon;

    protected View rightButtonContainer;

    protected View secondaryButtonContainer;

    private int iconResId;

    /**
     * Identifier chosen by the caller and passed back in every Listener callback. It is separate
     * from the base class's tag, which holds the class name.
     */
    private String tag2;

    private CharSequence title;

    private CharSequence message;

    private CharSequence leftButtonText;

    private CharSequence rightButtonText;

    private boolean cancelable;

    public static GenericDialogFragment newInstance(String tag, int iconResId, CharSequence title,
                                     CharSequence message, CharSequence leftButtonText, CharSequence rightButtonText,
                                     boolean cancelable) {
        // The keys written here must match the ones read in onCreate. A null button text selects
        // the single-button layout in updateButtons.
        GenericDialogFragment dialog = new GenericDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        arguments.putInt("iconResId", iconResId);
        arguments.putCharSequence("title", title);
        arguments.putCharSequence("message", message);
        arguments.putCharSequence("leftButtonText", leftButtonText);
        arguments.putCharSequence("rightButtonText", rightButtonText);
        arguments.putBoolean("cancelBoolean", cancelable);
        dialog.setArguments(arguments);
        return dialog;
    }

    public static GenericDialogFragment newInstanceWithoutLeft(String tag, int iconResId, CharSequence title,
                                                CharSequence message, CharSequence rightButtonText,
                                                boolean cancelable) {
        GenericDialogFragment dialog = new GenericDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        arguments.putInt("iconResId", iconResId);
        arguments.putCharSequence("title", title);
        arguments.putCharSequence("message", message);
        // No left text is stored, so it reads back as null and only the single button, labelled
        // with rightButtonText, is shown.
        arguments.putCharSequence("rightButtonText", rightButtonText);
        arguments.putBoolean("cancelBoolean", cancelable);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected void onViewInflated(View view) {
        // bindViews must run first, because every update step and setClickListeners use the fields
        // it fills.
        bindViews(view);
        updateIcon();
        updateButtons();
        updateMessage();
        updateTitle();
        updateCloseIcon();
        setClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.genericDialogLayout;
    }

    @Override
    public boolean handlesBackPress() {
        // Back is routed through the close icon's handler, so it dismisses only a cancelable
        // dialog. Returning true marks the press as consumed either way.
        closeIcon.performClick();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence on recreation. On first creation, requireArguments throws
        // IllegalStateException unless the fragment was built with arguments, as the factories do.
        if (savedInstanceState != null) {
            this.iconResId = savedInstanceState.getInt("iconResId");
            this.tag2 = savedInstanceState.getString("tag");
            this.title = savedInstanceState.getCharSequence("title");
            this.message = savedInstanceState.getCharSequence("message");
            this.leftButtonText = savedInstanceState.getCharSequence("leftButtonText");
            this.rightButtonText = savedInstanceState.getCharSequence("rightButtonText");
            this.cancelable = savedInstanceState.getBoolean("cancelBoolean");
        } else {
            this.iconResId = requireArguments().getInt("iconResId");
            this.tag2 = requireArguments().getString("tag");
            this.title = requireArguments().getCharSequence("title");
            this.message = requireArguments().getCharSequence("message");
            this.leftButtonText = requireArguments().getCharSequence("leftButtonText");
            this.rightButtonText = requireArguments().getCharSequence("rightButtonText");
            this.cancelable = requireArguments().getBoolean("cancelBoolean");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same keys that onCreate reads back on recreation.
        outState.putCharSequence("tag", this.tag2);
        outState.putInt("iconResId", this.iconResId);
        outState.putCharSequence("title", this.title);
        outState.putCharSequence("message", this.message);
        outState.putCharSequence("leftButtonText", this.leftButtonText);
        outState.putCharSequence("rightButtonText", this.rightButtonText);
        outState.putBoolean("cancelBoolean", this.cancelable);
        super.onSaveInstanceState(outState);
    }

    private void bindViews(View view) {
        secondaryButtonContainer = view.findViewById(ResourceIds.dialogSingleButtonContainer);
        closeIcon = view.findViewById(ResourceIds.dialogCloseIcon);
        iconView = view.findViewById(ResourceIds.dialogIcon);
        titleView = view.findViewById(ResourceIds.dialogTitle);
        messageView = view.findViewById(ResourceIds.dialogMessage);
        rightButtonContainer = view.findViewById(ResourceIds.dialogButtonsContainer);
        titleContainer = view.findViewById(ResourceIds.dialogTitleContainer);
        leftButton = view.findViewById(ResourceIds.dialogLeftButton);
        secondaryButton = view.findViewById(ResourceIds.dialogSingleButton);
        rightButton = view.findViewById(ResourceIds.dialogRightButton);
    }

    private void updateButtons() {
        // Example: left "No" and right "Yes" show both in the two-button row, while right "OK"
        // alone shows the single button labelled OK. With neither text, the single button keeps
        // the layout's label.
        if (leftButtonText != null && rightButtonText != null) {
            rightButtonContainer.setVisibility(View.VISIBLE);
            leftButton.setText(leftButtonText);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightButtonText);
        } else {
            secondaryButtonContainer.setVisibility(View.VISIBLE);
            if (rightButtonText != null) {
                secondaryButton.setText(rightButtonText);
            }
            if (leftButtonText != null) {
                secondaryButton.setText(leftButtonText);
            }
        }
    }

    private void updateCloseIcon() {
        // A dialog that isn't cancelable leaves the close icon as the layout defines it.
        if(cancelable) {
            closeIcon.setVisibility(View.VISIBLE);
        }
    }

    private void updateTitle() {
        // With a title the message is left-aligned under it. Without one the message is centred.
        if (title != null && title.length() > 0) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.VISIBLE);
            messageView.setGravity(Gravity.LEFT);
        } else {
            messageView.setGravity(Gravity.CENTER);
        }
    }

    private void updateMessage() {
        // A null or empty message leaves the message view's text and visibility as the layout
        // defines them.
        if (message != null && message.length() > 0) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    private void updateIcon() {
        // Zero or a negative value means no icon, and GONE removes the icon view from the layout.
        if (iconResId > 0) {
            iconView.setImageResource(iconResId);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
       closeIcon.setOnClickListener(this::handleIconClick);
       leftButton.setOnClickListener(this::handleLeftClick);
       rightButton.setOnClickListener(this::handleRightClick);
       secondaryButton.setOnClickListener(this::handleSecondaryClick);
    }

    private void handleRightClick(View v) {
        // Each handler dismisses before notifying the listener, which was given through
        // setListener or found in onAttach.
        dismiss();
        listener.onRightClicked(this.tag2);
    }

    private void handleLeftClick(View v) {
        dismiss();
        listener.onLeftClicked(this.tag2);
    }

    private void handleSecondaryClick(View v) {
        dismiss();
        listener.onSecondaryClicked(this.tag2);
        }

    private void handleIconClick(View v) {
        // Close-icon clicks are ignored while the dialog isn't cancelable.
        if(cancelable) {
            dismiss();
            listener.onIconClicked(this.tag2);
        }
    }

    /**
     * Implemented by the parent fragment or activity showing the dialog, or passed via
     * setListener. Each method receives the tag given to the factory.
     */
    public interface Listener extends StickyMarker {

        void onLeftClicked(String tag);

        void onSecondaryClicked(String tag);

        void onRightClicked(String tag);

        void onIconClicked(String tag);
    }
}
