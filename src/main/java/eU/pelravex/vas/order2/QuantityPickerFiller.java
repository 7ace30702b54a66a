/*
 * Fills a flip-button view switcher with a quantity picker for one item. The constructor finds or
 * adds a tagged picker and wires the buy button, and fillView binds the item with its quantity and
 * config. Each picker change writes the new quantity into the item and reports it to the
 * AmountListener, together with the change from the old quantity. Pressing buy sets the picker to
 * one step and goes through the same path. onChange and onClick do nothing until fillView has
 * stored an item.
 */
package eu.pelravex.vas.order2;

import app.android.resource.DrawableIds;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import app.view2.StringResources;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.BaseFiller;

import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityEditor;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityView;
import eu.pelravex.vas.order2.QuantityViewFactory.Mode;
import eu.pelravex.vas.ui.widget.ViewSwitcherWithFlipButton;
import eu.pelravex.vas.util.NumberUtils;
import eu.pelravex.vas.util.ResourceUtils;

import java.math.BigDecimal;

public class QuantityPickerFiller<T extends QuantityEditor & QuantityHolder & Named> extends BaseFiller<T, ViewSwitcherWithFlipButton>
        implements OnChangeListener, OnClickListener {

    public static final Object TAG = "QUANTITY_NUMBER_PICKER_TAG";
    private QuantityPickerBinder binder;
    private T item;
    private QuantityView picker;
    private AmountListener<? super T> callback;

    public QuantityPickerFiller(ViewSwitcherWithFlipButton builtViewAction,
                                StringResources resources,
                                OnExceedListener exceedListener,
                                AmountListener<? super T> callback,
                                CharSequence label,
                                Mode mode) {

        super(builtViewAction);
        // The picker minimum width dimension, truncated to whole pixels, becomes the buy button's
        // minimum width.
        int drawableHeight = (int) ResourceUtils.getDimensionById(DrawableIds.pickerMinWidth, builtViewAction.getContext());
        this.callback = callback;
        // This filler becomes the binder's change listener, so picker changes arrive in onChange;
        // no toggleable is passed.
        binder = new QuantityPickerBinder(this, exceedListener, resources, null, mode);

        View buyButton = builtViewAction.findViewById(WidgetIds.buyButton);
        buyButton.setMinimumWidth(drawableHeight);
        // reuse a picker that was already attached to this view
        picker = (QuantityView) builtViewAction.findViewWithTag(TAG);
        if (picker == null) {
            picker = binder.createView(builtViewAction.getContext());
            picker.getView()
                  .setTag(TAG);
            builtViewAction.addView(picker.getView(), new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            // Only a freshly created picker gets zero allowed; a reused one keeps its earlier
            // setting.
            picker.setZeroAllowed(true);
        }
        builtViewAction.setOnBuyClickListener(this);
        builtViewAction.setButtonText(label);
    }

    private boolean hasQuantity(T item) {
        BigDecimal t = item.getQuantity();
        // A null quantity, or one that NumberUtils finds equal to zero, counts as none, and
        // fillView then passes false to setViewShown.
        return (t != null) && !NumberUtils.isEqualValue(t, BigDecimal.ZERO);
    }

    @Override
    public void onChange(Quantity value) {
        if (item == null) {
            return;
        }
        // A null value is treated as zero, so the subtraction below always has an operand.
        if (value == null) {
            value = Quantity.ZERO;
        }
        BigDecimal baseValue = item.getQuantity();
        BigDecimal newValue = value.getValue();
        // The difference is new minus old, or the new value alone when the item had none; old 2
        // and new 5 give 3, and old null and new 5 give 5.
        BigDecimal difference = baseValue != null ? newValue.subtract(baseValue) : newValue;
        // The item is updated before the callback, so the listener finds the new quantity already
        // stored.
        item.setQuantity(value.getValue());
        callback.onAmountSelected(item, value, difference);
    }

    @Override
    protected void fillView(ViewSwitcherWithFlipButton viewWrapper, T item) {
        // Stored before binding, so later picker changes and buy clicks act on this item.
        this.item = item;
        QuantityConfig config = ((QuantityHolder) item).getConfig();
        binder.bindView(picker, new Quantity(item.getQuantity(), config.getUnit()), config);
        Context context = viewWrapper.getContext();
        String localized = context.getResources()
                                  .getString(MessageIds.quantityPickerDescription, item.getName());
        viewWrapper.setContentDescription(localized);
        viewWrapper.setViewShown(hasQuantity(item));
    }

    @Override
    public void onClick(View v) {
        if (item != null) {
            // buying starts with a single step of the configured unit
            QuantityConfig config = ((QuantityHolder) item).getConfig();
            // With a step of 0.5 and an item quantity of null, the item becomes 0.5 and the
            // listener gets a difference of 0.5.
            Quantity value = new Quantity(config.getStep(), config.getUnit());
            picker.setCurrentValue(value);
            onChange(value);
        }
    }

}
