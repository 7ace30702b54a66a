package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrebex.android.parcel.QueuedSavedState;

import eu.pelravex.vas.R;

import unnamed.FillerTarget;
import unnamed.FillerFactory;
import unnamed.Observable;
import unnamed.ObservableFactory;
import unnamed.ResolverFactory;
import eu.pelravex.vas.util.ViewUtils;

/**
 * An widget based on {@link SelectionView} with some defined behaviours.
 * Extending classes have to implement methods: {@link #openDialog()} and {@link #getHintText(Object)}.
 *
 * @param <T> The type of values maintained by the spinner.
 */
public abstract class AbsHintSpinner<T> extends SelectionView<T> {

    /**
     * Instantiates a new instance of this class.
     *
     * @param context The context of this view.
     */
    protected AbsHintSpinner(Context context) {
        // Passes null attributes so every constructor ends in the three-argument one, which
        // installs the filler and resolver.
        this(context, null);
    }

    /**
     * Instantiates a new instance of this class.
     *
     * @param context The context of this view.
     * @param attrs   A set of parsed attributes.
     */
    protected AbsHintSpinner(Context context, AttributeSet attrs) {
        // Falls back to the theme's R.attr.spinnerStyle when no explicit style is given.
        this(context, attrs, R.attr.spinnerStyle);
    }

    /**
     * Instantiates a new instance of this class.
     *
     * @param context      The context of this view.
     * @param attrs        A set of parsed attributes.
     * @param defStyleAttr THe default style attributes.
     */
    protected AbsHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor reaches this after the base view is built, so each instance gets this
        // view's filler and resolver.
        initDefaults();
    }

    private void initDefaults() {
        setSelectedValueFiller(FillerFactory.create(this));
        setValueResolver(ResolverFactory.create(this));
    }

    /**
     * Creates a value filler specific for this view.
     *
     * @return An {@link Observable} opening the dialog.
     */
    private Observable createFiller(FillerTarget ignored) {
        // The target is ignored; the same kind of observable is built whatever is passed.
        return ObservableFactory.create(this);
    }

    /**
     * Opens the dialog; invoked by the filler of this view.
     *
     * @param valueCaseApplied The value passed to the filler.
     */
    private void refreshDialog(Object valueCaseApplied) {
        // The value is ignored; any fill request simply opens the dialog.
        openDialog();
    }

    /**
     * Sets maximum selected lines.
     *
     * @param maxSelectedLines The number pf lines that can be selected.
     */
    @SuppressWarnings("SameParameterValue")
    protected void setMaxSelectedLines(int maxSelectedLines) {
        // If the selected view has no text1 child, the limit is not applied.
        TextView selectedTextView = (TextView) ViewUtils.findView(getSelectedView(), android.R.id.text1);
        if (selectedTextView != null) {
            selectedTextView.setMaxLines(maxSelectedLines);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Order matters: onRestoreInstanceState takes the superclass state first and the value
        // second.
        QueuedSavedState superState = new QueuedSavedState();
        superState.add(super.onSaveInstanceState());
        superState.add(getValue());
        return superState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not built by onSaveInstanceState goes straight to the superclass, and the current
        // value is kept.
        if (!(state instanceof QueuedSavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            QueuedSavedState savedState = (QueuedSavedState) state;
            // The value is taken second, matching the order of the adds in onSaveInstanceState.
            super.onRestoreInstanceState((Parcelable) savedState.take());
            setValue(savedState.take());
        }
    }

    /**
     * Called to open dialog if the view is tapped.
     */
    protected abstract void openDialog();

    /**
     * Called to get the text displayed for a value.
     *
     * @param value The currently set value.
     * @return Text of the value.
     */
    protected abstract CharSequence getHintText(T value);

    /**
     * Static accessor invoked by the filler created for this spinner.
     *
     * @param absHintSpinner The {@link AbsHintSpinner} which createFiller method will be invoked.
     * @param filled         A target value.
     * @return An {@link Observable}.
     */
    public static Observable createFillerFor(AbsHintSpinner absHintSpinner, FillerTarget filled) {
        // Static entry point that reaches the private createFiller from outside this class.
        return absHintSpinner.createFiller(filled);
    }

    /**
     * Static accessor invoked by the value resolver created for this spinner.
     *
     * @param absHintSpinner The {@link AbsHintSpinner} which getHintText method will be invoked.
     * @param valueCase      The value to resolve.
     * @return Text of the value.
     */
    public static CharSequence getHintTextFor(AbsHintSpinner absHintSpinner, Object valueCase) {
        // Raw type: the value is passed on without being checked against T.
        return absHintSpinner.getHintText(valueCase);
    }

    /**
     * Static accessor invoked by the {@link Observable} created for this spinner.
     *
     * @param absHintSpinner The {@link AbsHintSpinner} which refreshDialog method will be invoked.
     * @param valueCase      The value passed to the filler.
     */
    public static void refreshDialogFor(AbsHintSpinner absHintSpinner, Object valueCase) {
        // Static entry point that reaches the private refreshDialog from outside this class.
        absHintSpinner.refreshDialog(valueCase);
    }
}
