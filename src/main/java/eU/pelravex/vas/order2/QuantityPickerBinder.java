/*
 * Configures quantity picker views. It builds them through a QuantityViewFactory and binds a
 * config, a current value, and the change and exceed listeners it was given. updateView shows and
 * fully binds the picker when the config is not an equal amount. Otherwise it hides the picker and
 * clears its listeners.
 */
package eu.pelravex.vas.order2;

import app.view2.StringResources;

import android.content.Context;
import android.view.View;

import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityView;
import eu.pelravex.vas.amount2.Toggleable;
import eu.pelravex.vas.order2.QuantityViewFactory.Mode;

import ui.product.OrderLineUtils;

public class QuantityPickerBinder {

    private final QuantityViewFactory viewFactory;
    private OnChangeListener changeListener;
    private OnExceedListener exceedListener;

    public QuantityPickerBinder(OnChangeListener callback,
                                OnExceedListener exceedListener,
                                StringResources resources,
                                Toggleable toggleable,
                                Mode mode) {
        this.changeListener = callback;
        this.exceedListener = exceedListener;
        // The binder builds this factory once, so every view it creates uses the same resources,
        // toggleable and mode.
        viewFactory = new QuantityViewFactory(resources, toggleable, mode);
    }

    public QuantityView createView(Context context) {
        return viewFactory.createView(context);
    }

    public void bindView(QuantityView picker, Quantity quantity, QuantityConfig config) {
        // The config is applied before the value, so the picker already holds the new config when
        // it receives the value.
        applyQuantityConfig(picker, config);
        picker.setCurrentValue(quantity);
        picker.setOnChangeListener(changeListener);
        picker.setOnExceedListener(exceedListener);
    }

    private void applyQuantityConfig(QuantityView picker, QuantityConfig config) {
        picker.setQuantityConfig(config);
    }

    public void updateView(QuantityView picker, Quantity quantity, QuantityConfig quantityConfig) {
        if (shouldShow(quantityConfig)) {
            picker.getView()
                  .setVisibility(View.VISIBLE);
            bindView(picker, quantity, quantityConfig);
        } else {
            // hidden picker keeps its value but reports no changes
            applyQuantityConfig(picker, quantityConfig);
            picker.getView()
                  .setVisibility(View.GONE);
            // Both listeners are cleared before the value is set, so nothing setCurrentValue
            // reports can reach them.
            picker.setOnChangeListener(null);
            picker.setOnExceedListener(null);
            picker.setCurrentValue(quantity);
        }
    }

    /**
     * True exactly when ActiveQuantityFilter would reject the config, so the two tests stay
     * opposite.
     */
    public static boolean shouldShow(QuantityConfig quantityConfig) {
        return !OrderLineUtils.isEqualAmount(quantityConfig);
    }
}
