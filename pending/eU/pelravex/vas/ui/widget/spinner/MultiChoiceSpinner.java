/*
 * A multi-select spinner whose value is a list, shown as the comma-joined names of the matching
 * adapter items; tapping it opens a dialog whose list view is bound to a MultiChoiceAdapter.
 * onItemClicked toggles a check in the adapter and re-evaluates the optional minimum and maximum
 * counts, so the OK button is enabled only within them. OK commits the adapter selection and
 * copies it into the spinner value, while the cancel button or cancelling the dialog reverts the
 * adapter's pending checks. While the dialog shows, counts come from the adapter's checked count,
 * otherwise from the size of the held value, and the dialog title describes whichever limits
 * really restrict the choice.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import eu.pelravex.vas.R;

import java.util.Collection;
import java.util.List;

import unnamed.AppDialog;
import unnamed.CancelClickListenerFactory;
import unnamed.DialogBuilder;
import unnamed.ItemClickListenerFactory;
import unnamed.MultiChoiceAdapter;
import unnamed.NamedItem;
import unnamed.OkClickListenerFactory;
import eu.pelravex.vas.util.ViewUtils;

public abstract class MultiChoiceSpinner<E extends NamedItem, V> extends AdapterHintSpinner<List<V>, List<E>, MultiChoiceAdapter<E>> implements DialogInterface.OnCancelListener {

    /**
     * Number of lines the collapsed selection text may wrap to, applied once in the constructor.
     */
    private static final int maxSelectedLines = 2;

    /**
     * Null means no maximum; isAboveMaximum returns false while it is null.
     */
    private Integer maxSelectedCount;

    /**
     * Null means no minimum; isBelowMinimum returns false while it is null.
     */
    private Integer minSelectedCount;

    /**
     * Kept from onDialogCreated so setButtonEnabled can reach the positive button; while null,
     * button updates are skipped.
     */
    private AppDialog dialog;

    private AdapterView.OnItemClickListener itemClickListener = ItemClickListenerFactory.create(this);

    @Override
    protected CharSequence getHintText(List<V> value) {
        return getSelectedNames(value);
    }

    @Override
    protected boolean isValueEmpty(@Nullable List<V> value) {
        return hasNoSelection(value);
    }

    /**
     * Initializes this spinner.
     *
     * @param context The context this view is inflated in.
     */
    public MultiChoiceSpinner(Context context) {
        super(context);
        setMaxSelectedLines(maxSelectedLines);
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // The toggle changes the checked count, so the OK button state is recomputed right after
        // it.
        getAdapter().toggleItem(position, view);
        updateButtonState();
    }

    /**
     * Sets minimum selection of selectable items count, by default no limitation.
     *
     * @param minSelectedCount minimum selection
     * @see #isBelowMinimum()
     */
    public void setMinSelectedCount(Integer minSelectedCount) {
        this.minSelectedCount = minSelectedCount;
    }

    /**
     * Sets maximum selection of selectable items count, by default no limitation.
     *
     * @param maxSelectedCount maximum selection
     * @see #isAboveMaximum()
     */
    public void setMaxSelectedCount(Integer maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    @Override
    protected void setupDialogBuilder(DialogBuilder dialogBuilder) {
        super.setupDialogBuilder(dialogBuilder);
        // The cancel listener also covers back presses and outside touches, so every way of
        // leaving without OK reverts the pending checks.
        dialogBuilder.setPositiveButton(R.string.ok, okClickListener());
        dialogBuilder.setNegativeButton(R.string.cancel, cancelClickListener())
                .setOnCancelListener((DialogInterface.OnCancelListener) this);
    }

    @Override
    protected void configureDialog(MultiChoiceAdapter<E> adapter, DialogBuilder builder) {
        // A fresh list view is inflated on every opening and bound to the same adapter.
        View dialogView = View.inflate(getContext(), R.layout.vas_dialog_list, null);
        builder.setView(dialogView);
        ListView lvDialogList = (ListView) ViewUtils.findView(dialogView, R.id.list);
        lvDialogList.setAdapter(adapter);
        lvDialogList.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected String getDialogTitle() {
        // Example: minimum 2 and maximum 2 with 5 selectable items gives the both-limits text; a
        // maximum of 5 with only 5 selectable items is not a real limit, so with no minimum the
        // plain select text is used.
        return hasBothLimits() ? getBothLimitsText() : hasMinimumLimit() ? getMinimumLimitText() : hasMaximumLimit() ? getMaximumLimitText() : getNoLimitsText();
    }

    @Override
    protected void onDialogCreated(AppDialog dialog) {
        this.dialog = dialog;
        // The dialog exists only now, so this is the first point where the initial button state
        // can be applied.
        updateButtonState();
    }

    private DialogInterface.OnClickListener cancelClickListener() {
        return CancelClickListenerFactory.create(this);
    }

    /**
     * Cancels the current selection.
     */
    private void onCancelClicked(DialogInterface dialog, int which) {
        resetSelection();
        dialog.dismiss();
    }

    private DialogInterface.OnClickListener okClickListener() {
        return OkClickListenerFactory.create(this);
    }

    private void onOkClicked(DialogInterface dialog, int which) {
        // The commit comes first so getSelection returns the newly checked items;
        // setSelectedInternalItem then updates the value without pushing it back into the adapter.
        getAdapter().commitSelection();
        setSelectedInternalItem(fromAdapterItem(getAdapter().getSelection()));
        dialog.dismiss();
    }

    protected boolean hasNoSelection(@Nullable List<V> value) {
        return getSelectedCount(value) == 0;
    }

    protected CharSequence getSelectedNames(List<V> itemsSelected) {
        List<E> extractedDataSet = toAdapterItem(itemsSelected);
        return joinNames(extractedDataSet);
    }

    private void updateButtonState() {
        setButtonEnabled(isWithinLimits());
    }

    private boolean isWithinLimits() {
        return !isBelowMinimum() && !isAboveMaximum();
    }

    /**
     * Checks whether the current selection count is below minimum. With no minimum specified, which is the default,
     * this is never the case.
     *
     * @return true if minimum value is specified and current selection count is below minimum value
     * @see #isAboveMaximum()
     */
    private boolean isBelowMinimum() {
        // During the dialog getValue is unchanged, but getSelectedCount ignores it and reads the
        // adapter's pending checked count.
        return minSelectedCount != null && getSelectedCount(getValue()) < minSelectedCount;
    }

    /**
     * Checks whether the current selection count is above maximum. With no maximum specified this is never the case.
     *
     * @return true if maximum value is specified and current selection count is above maximum value
     * @see #isBelowMinimum()
     */
    private boolean isAboveMaximum() {
        return maxSelectedCount != null && getSelectedCount(getValue()) > maxSelectedCount;
    }

    private int getSelectedCount(@Nullable List<V> value) {
        // Example: with the dialog open and 3 items checked this is 3 whatever the value holds;
        // with it closed a null value counts as 0.
        return getAdapter() != null && isDialogShowing() ? getAdapter().getCheckedCount() : value != null ? value.size() : 0;
    }

    private void setButtonEnabled(boolean enabled) {
        if (dialog != null) {
            dialog.getPositiveButton().setEnabled(enabled);
        }
    }

    private String getNoLimitsText() {
        return getFormattedString(R.string.select);
    }

    private String getMaximumLimitText() {
        return getFormattedString(R.string.select_no_more_than, maxSelectedCount);
    }

    private String getMinimumLimitText() {
        return getFormattedString(R.string.select_at_least, minSelectedCount);
    }

    private String getBothLimitsText() {
        // Both counts are non-null here because hasBothLimits was checked first; with both equal
        // to 3 the title is the select text followed by a space and 3.
        return maxSelectedCount.equals(minSelectedCount) ? getFormattedString(R.string.select) + " " + minSelectedCount : getFormattedString(R.string.select_between, minSelectedCount, maxSelectedCount);
    }

    private boolean hasBothLimits() {
        return hasMinimumLimit() && hasMaximumLimit();
    }

    private boolean hasMaximumLimit() {
        // A maximum not below the number of selectable items cannot restrict anything, so it
        // counts as no limit.
        return maxSelectedCount != null && maxSelectedCount < getSelectableCount();
    }

    private int getSelectableCount() {
        return getAdapter() == null ? 0 : getAdapter().getSelectableCount();
    }

    private boolean hasMinimumLimit() {
        // A minimum of 0 or less cannot restrict anything, so it counts as no limit.
        return minSelectedCount != null && minSelectedCount > 0;
    }

    private String getFormattedString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    private String joinNames(Collection<E> collection) {
        StringBuilder builder = new StringBuilder();
        if (!collection.isEmpty()) {
            for (E item : collection) {
                builder.append(item.getName()).append(", ");
            }
            // Drops the trailing separator, turning "A, B, " into "A, B"; an empty collection
            // yields an empty string.
            builder.delete(builder.length() - 2, builder.length());
        }
        return builder.toString();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        resetSelection();
    }

    private void resetSelection() {
        getAdapter().revertSelection();
    }

    /**
     * These static entry points forward to the private handlers so code outside the class can
     * invoke them.
     */
    public static void onCancelClickedFor(MultiChoiceSpinner multiChoiceSpinner, DialogInterface dialog, int which) {
        multiChoiceSpinner.onCancelClicked(dialog, which);
    }

    public static void onItemClickedFor(MultiChoiceSpinner multiChoiceSpinner, AdapterView<?> parent, View view, int position, long id) {
        multiChoiceSpinner.onItemClicked(parent, view, position, id);
    }

    public static void onOkClickedFor(MultiChoiceSpinner multiChoiceSpinner, DialogInterface dialog, int which) {
        multiChoiceSpinner.onOkClicked(dialog, which);
    }
}
