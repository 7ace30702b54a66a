/*
 * Turns a chosen option into a ProductPurchase and hands it to the item selection listener, or
 * hands the listener null when no purchase can be built. On each event, the values of two dynamic
 * forms are merged and every priced group must have a value. The chosen option's value is then
 * added under its group key.
 */
package eu.pelravex.vas.standalone.parking;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventListener;

import eu.pelravex.vas.field.DynamicFormFiller;
import eu.pelravex.vas.pricing.PriceMode;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.product3.Variant;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.functional.Maybe;
import eu.pelravex.vas.order4.ItemSelectionListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import common.LabelValue;

class ParkingFormSubscriber implements EventListener<Maybe<? extends LabelValue<ParamGroup, ParamOption>>>
{
    private final ItemSelectionListener listener;
    private final DynamicFormFiller<?, ParamGroup> firstSource;
    private final DynamicFormFiller<?, ParamGroup> secondSource;
    private final ValueGetter<? extends Variant> accountSource;
    private final long accountId;

    public ParkingFormSubscriber(ItemSelectionListener listener,
                                 DynamicFormFiller<?, ParamGroup> source1, DynamicFormFiller<?, ParamGroup> source2,
                                 ValueGetter<? extends Variant> accountSource, long accountId)
    {
        this.listener = listener;
        this.firstSource = source1;
        this.secondSource = source2;
        this.accountSource = accountSource;
        this.accountId = accountId;
    }

    @Override
    public void onEvent(Maybe<? extends LabelValue<ParamGroup, ParamOption>> result)
    {
        // Stays null when the event is empty or a priced group is unfilled, so the listener learns
        // there is no valid selection.
        ProductPurchase purchase = null;

        if (result.isPresent()) {
            LabelValue<ParamGroup, ParamOption> labelValue = result.get();
            Object value = labelValue.b.getValue();
            Map<ParamGroup, Object> paramData1 = firstSource.getValuesByItem();
            Map<ParamGroup, Object> paramData2 = secondSource.getValuesByItem();

            // When both forms hold the same group, the value from the second form replaces the one
            // from the first.
            Map<ParamGroup, Object> parameterSource = new HashMap<>(paramData1);
            parameterSource.putAll(paramData2);

            Map<String, Object> parameterValues = new HashMap<>(parameterSource.size());

            for (Map.Entry<ParamGroup, Object> entry : parameterSource.entrySet()) {
                ParamGroup group = entry.getKey();
                Object param = entry.getValue();

                // Groups with PriceMode.NONE may be left empty. For example, a NONE group holding
                // null is kept as a null entry, while any other group holding null discards the
                // whole map.
                if (group.getPriceMode() == PriceMode.NONE || param != null) {
                    parameterValues.put(group.getKey(), param);
                } else {
                    parameterValues = null;
                    break;
                }
            }

            if (parameterValues != null) {
                // This is added after the loop, so the chosen option's value overrides a form
                // value stored under the same key.
                parameterValues.put(labelValue.a.getKey(), value);
                // The quantity is fixed at one, and the variant id is read from the account source
                // when the event arrives.
                purchase = new ProductPurchase(accountId, BigDecimal.ONE, accountSource.getValue().getId(), parameterValues);
            }
        }

        listener.onItemSelected(purchase);
    }
}
