/*
 * Fills the order address field of a view from ExtendedOrderDetails. It extracts and formats the
 * address, and it marks the field valid only when the text is not empty and the order selection is
 * both checked and enabled.
 */
package eu.pelravex.vas.checkout;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.form.labeled.LabeledText;
import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.functional.NullSafeComposedFunction;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function2;
import app.android.resource.WidgetIds;
import text.EditableTexts;
import app.text10.LabeledTextFiller;

public class ValidatingTextAction implements ViewActionCreator<ExtendedOrderDetails, View> {

    private final OrderSelection order;

    public ValidatingTextAction(OrderSelection order) {
        this.order = order;
    }

    @Override
    public ValueAction<ExtendedOrderDetails> createViewAction(View view) {
        // Extracts the address, then formats it as text.
        NullSafeComposedFunction<ExtendedOrderDetails, Address2, CharSequence> composedFunction =
                new NullSafeComposedFunction<>(AddressExtractor.INSTANCE, new AddressFormatter<>());
        // The view must contain a LabeledText with this id, or the cast throws.
        LabeledText addressText = (LabeledText) ViewUtils.findView(view, WidgetIds.orderAddressText);
        return new LabeledTextFiller<>(addressText, composedFunction::convert,
                new Function2<ExtendedOrderDetails, CharSequence, Boolean>() {
                    @Override
                    public Boolean invoke(ExtendedOrderDetails orderSelection, CharSequence charSequence) {
                        // Validity depends on the text and on the selection given to the
                        // constructor; for example, non-empty text with an unchecked selection is
                        // invalid.
                        return EditableTexts.hasText(charSequence) && order.isChecked() && order.isEnabled();
                    }
                });
    }
}
