/*
 * Renders a checkable list row for a QuantityItem and embeds a quantity picker in it. bindAction
 * is the entry point: it attaches the picker to the row's container, gives the checkbox the item's
 * id and then calls bindHolder. bindHolder works out whether the checkbox is usable, and
 * setChecked mirrors every check-state change into the item's selected flag. Edits made in the
 * picker flow back into the item's quantity through PickerBinder.onChange. Clicks on the title or
 * details go to the registered ItemClickListener together with the row position.
 */
package eu.pelravex.vas.quantityitem;

import app.android.resource.WidgetIds;

import app.text10.TextBinders;

import app.toolkit.items.CheckableItem;
import app.toolkit.items.ViewItem.ItemAction;

import app.view2.ListViewFiller;
import app.view2.StringResources;
import app.view2.ViewActions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.CheckableFiller;

import eu.pelravex.vas.amount.FlagUtils;
import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityView;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.order2.QuantityPicker.Mode;
import eu.pelravex.vas.order2.QuantityPickerBinder;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * The item object is shared with the list: setChecked and the picker both write straight into it,
 * so the item's state always follows the last view bound to it.
 */
public class CheckableQuantityItem extends CheckableItem<QuantityItem> implements View.OnClickListener {
    private ItemClickListener listener;
    /**
     * Checkbox clicks go through dispatchClick, which toggles the check state instead of calling
     * the ItemClickListener.
     */
    private final View.OnClickListener rowClickListener = v -> dispatchClick(CheckableQuantityItem.this, v);
    private int position;
    private StringResources formatter;
    private final PickerBinder pickerBinder;
    private int layoutId;
    private CheckableBinder fillers;

    public CheckableQuantityItem(QuantityItem value, int layoutId, int position, StringResources formatter, OnExceedListener onExceedListener,
            Mode quantityMode) {
        // The binder passed to super is a separate instance from the fillers field, and
        // createAction builds its view actions from fillers.
        super(value, layoutId, new CheckableBinder());
        this.position = position;
        this.formatter = formatter;
        this.pickerBinder = new PickerBinder(value, formatter, onExceedListener, quantityMode);
        this.layoutId = layoutId;
        fillers = new CheckableBinder();
    }

    // The checkbox is usable only for locked items or items without quantity flags; otherwise the title is shown instead.
    private void bindHolder(ViewHolder2 holder) {
        boolean isEnabled = isCheckEnabled();
        // A disabled checkbox is always unchecked, and setChecked also writes to the item. Binding
        // an unlocked item that has quantity flags therefore sets its selected flag to false.
        boolean isChecked = isEnabled && getValue().isSelected2();
        setChecked(isChecked);
        holder.getCheckBox().setChecked(isChecked);
        // The listener is set again on every bind, so a recycled checkbox always toggles the item
        // currently bound.
        holder.getCheckBox().setOnClickListener(rowClickListener);
        holder.getCheckBox().setEnabled(isEnabled);
        holder.getTitleView().setVisibility(isEnabled ? View.GONE : View.VISIBLE);
        // Only rows with quantity flags forward title and details clicks to onClick.
        // setItemClickListener must have been called before those views can be clicked.
        if (isQuantityAllowed()) {
            holder.getDetailsLayout().setOnClickListener(this);
            holder.getTitleView().setOnClickListener(this);
        }
    }

    private void onRowClicked(View view) {
        toggleChecked();
    }

    private boolean isQuantityAllowed() {
        return FlagUtils.anyFlagOf(getValue());
    }

    private boolean isCheckEnabled() {
        // Example: an unlocked item with flags gives false || !true = false, so it is disabled; a
        // locked one is enabled whatever its flags.
        return (getValue().isLocked()) || !isQuantityAllowed();
    }

    /**
     * The Callback enter and exit calls bracket the toggle, and the finally block makes sure the
     * exit runs even if onRowClicked throws.
     */
    private static void dispatchClick(CheckableQuantityItem self, View view) {
        Callback.onClick_ENTER(view);
        try {
            self.onRowClicked(view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    @Override
    public ItemAction<QuantityItem> createAction(View v) {
        // Wraps the fillers binder so that name text and check state are filled from the item into
        // the inflated view.
        return new ViewHolder2(getLayoutId(), v, formatter, ViewActions.fromListFiller(v, fillers));
    }

    @Override
    public void bindAction(ItemAction<QuantityItem> action) {
        super.bindAction(action);
        if (action instanceof ViewHolder2) {
            ViewHolder2 viewHolder2 = (ViewHolder2) action;
            // The picker must be attached before bindHolder so that the picker field exists for
            // later calls such as bindWithPicker.
            pickerBinder.attachPicker(viewHolder2.getPickerContainer());
            // getId is narrowed to int, so only its low 32 bits become the checkbox view id.
            viewHolder2.getCheckBox().setId((int) getValue().getId());
            bindHolder(viewHolder2);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void bindWithPicker(ViewHolder2 holder) {
        bindHolder(holder);
        // Relies on picker having been set by attachPicker during bindAction. Calling this before
        // any bindAction leaves pickerBinder.picker null.
        pickerBinder.picker.setCurrentValue(getValue().toQuantityValue());
    }

    public void toggleChecked() {
        setChecked(!isChecked());
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            listener.onItemClicked(getValue(), position);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Keeps the item's selected flag equal to the row's check state, including on toggles and
        // on binds.
        super.setChecked(checked);
        getValue().setSelected(checked);
    }

    private static class CheckableBinder implements ListViewFiller<QuantityItem> {
        /**
         * The same selection flag that setChecked writes drives the checkbox through
         * CheckableFiller.
         */
        private static final Function1<QuantityItem, Boolean> checkedPredicate = QuantityItem::isSelected2;

        @Override
        public void fillList(List<ValueAction<? super QuantityItem>> list, View layoutRoot) {
            list.add(TextBinders.bindText(layoutRoot, WidgetIds.itemName, Mappers.nameMapper()));
            // The view is found by the same CHECK_BOX_ID that ViewHolder2 uses for its checkbox.
            list.add(new CheckableFiller((Checkable) ViewUtils.findView(layoutRoot, ViewActions.CHECK_BOX_ID), checkedPredicate));
        }
    }

    public interface ItemClickListener {
        void onItemClicked(QuantityItem item, int position);
    }

    private static class PickerBinder implements OnChangeListener {
        private QuantityView picker;
        private QuantityItem item;
        private final QuantityPickerBinder presenter;

        public PickerBinder(QuantityItem item, StringResources formatter, final OnExceedListener onExceedListener, Mode mode) {
            this.item = item;
            // Registers this binder as the presenter's change listener, so picker edits reach
            // onChange.
            this.presenter = new QuantityPickerBinder(this, onExceedListener, formatter, null, mode);
        }

        private View createPicker(Context context) {
            View createdPicker = presenter.createView(context).getView();
            // The tag is how bindPicker finds the picker again inside a recycled container, and
            // the two strings must match.
            createdPicker.setTag("QUANTITY_NUMBER_PICKER_TAG");
            return createdPicker;
        }

        private void bindPicker(View root) {
            picker = (QuantityView) root.findViewWithTag("QUANTITY_NUMBER_PICKER_TAG");
            presenter.bindView(picker, item.toQuantityValue(), item.getNamedItem());
            Quantity boundQuantity = picker.getQuantity();
            // Copies the picker's value back after binding, so the item holds whatever the picker
            // settled on, or null when the picker has no quantity.
            item.setQuantity(boundQuantity != null ? boundQuantity.getValue() : null);
        }

        @Override
        public void onChange(Quantity newValue) {
            // Keeps the item's quantity in step with every picker change.
            item.setQuantity(newValue.getValue());
        }

        public void attachPicker(ViewGroup pickerContainer) {
            // Adds a picker only to an empty container. A recycled container that already has
            // children is bound again instead of getting a second picker.
            if (pickerContainer.getChildCount() <= 0) {
                pickerContainer.addView(createPicker(pickerContainer.getContext()));
            }
            bindPicker(pickerContainer);
        }
    }

    /**
     * Looks each child view up once by id when the holder is created. The outer class reaches the
     * private getters because it encloses this class.
     */
    public static class ViewHolder2 extends ItemAction<QuantityItem> {

        private TextView titleView;
        private LinearLayout detailsLayout;
        private final ViewGroup pickerContainer;
        private final CheckBox checkBox;

        public ViewHolder2(int layoutId, View view, StringResources formatter, ValueAction<? super QuantityItem> action) {
            super(layoutId, view, action);
            titleView = (TextView) view.findViewById(WidgetIds.itemTitle);
            detailsLayout = (LinearLayout) view.findViewById(WidgetIds.itemDetails);
            pickerContainer = (ViewGroup) view.findViewById(WidgetIds.quantityContainer);
            checkBox = (CheckBox) view.findViewById(ViewActions.CHECK_BOX_ID);
        }

        private ViewGroup getPickerContainer() {
            return pickerContainer;
        }

        private CheckBox getCheckBox() {
            return checkBox;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public LinearLayout getDetailsLayout() {
            return detailsLayout;
        }
    }

}
