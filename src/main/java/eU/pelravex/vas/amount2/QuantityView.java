package eu.pelravex.vas.amount2;

import android.view.View;

/**
 * Contract for a quantity input widget: it exposes its View, takes a config, a current value and
 * change and exceed listeners, and reports its Quantity.
 */
public interface QuantityView {

    View getView();

    void setQuantityConfig(QuantityConfig config);

    void setOnChangeListener(OnChangeListener changeListener);

    void setCurrentValue(Quantity quantity);

    void setOnExceedListener(OnExceedListener exceedListener);

    void setZeroAllowed(boolean allowed);

    Quantity getQuantity();
}
