package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import unnamed.AppDialog;
import unnamed.DialogBuilder;
import unnamed.DialogBuilderCreator;
import unnamed.DialogBuilderCreatorAware;
import unnamed.DialogFactory;

/**
 * A type of {@link AbsHintSpinner} supporting using a dialog.
 *
 * @param <T> A type maintained by this spinner.
 */
public abstract class HintSpinnerWithDialog<T> extends AbsHintSpinner<T>
        implements DialogInterface.OnDismissListener, DialogBuilderCreatorAware {
    private DialogBuilderCreator dialogBuilderCreator;
    /**
     * Blocks a second dialog; only onDismiss clears it.
     */
    private boolean dialogShowing;

    /**
     * @param context The context this view is inflated in.
     */
    protected HintSpinnerWithDialog(Context context) {
        super(context);
    }

    /**
     * @param context The context this view is inflated in.
     * @param attrs   A set of parsed attributes.
     */
    protected HintSpinnerWithDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context      The context this view is inflated in.
     * @param attrs        A set of parsed attributes.
     * @param defStyleAttr The default style to apply to this view. If 0, no style will be applied (beyond what is included
     *                     in the theme). This may either be an attribute resource, whose value will be retrieved from the
     *                     current theme, or an explicit style resource.
     */
    protected HintSpinnerWithDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called when a dialog is created to have a chance to apply additional configurations.
     *
     * @param dialog A dialog this spinner creates.
     */
    protected void onDialogCreated(AppDialog dialog) {
    }

    /**
     * @param dialogBuilderCreator Dialog builder.
     */
    @Override
    public void setDialogBuilderCreator(DialogBuilderCreator dialogBuilderCreator) {
        this.dialogBuilderCreator = dialogBuilderCreator;
    }

    /**
     * Creates and shows a dialog.
     */
    @Override
    protected void openDialog() {
        showDialog();
    }

    /**
     * Shows a dialog.
     */
    protected void showDialog() {
        // With no builder creator nothing opens, and a tap while a dialog is showing is ignored.
        if (!dialogShowing && dialogBuilderCreator != null) {
            // Set before the dialog is built, so calls made while it is being set up do not open
            // another.
            dialogShowing = true;
            DialogBuilder dialogBuilder = dialogBuilderCreator.createDialogBuilder();
            setupDialogBuilder(dialogBuilder);

            AppDialog dialog = DialogFactory.create(dialogBuilder, getContext());
            // This listener resets dialogShowing; without it no dialog could be opened again.
            dialog.getDialog().setOnDismissListener(this);
            // Touching outside cancels the dialog, which also dismisses it and so resets the flag.
            dialog.getDialog().setCanceledOnTouchOutside(true);
            dialog.getDialog().show();
            // Called after show(), so a subclass can adjust the dialog as it is displayed, e.g.
            // its buttons.
            onDialogCreated(dialog);
        }
    }

    /**
     * Configures the builder of the dialog before it is shown.
     */
    protected abstract void setupDialogBuilder(DialogBuilder dialogBuilder);

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogShowing = false;
    }

    /**
     * @return Whether any dialog shows.
     */
    protected boolean isDialogShowing() {
        return dialogShowing;
    }
}
