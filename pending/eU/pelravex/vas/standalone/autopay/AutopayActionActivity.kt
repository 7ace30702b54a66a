/*
 * Runs one autopay order action without showing its own content. It reads parameters from the
 * launching intent and turns them into a single fast-order product. It hands that product to the
 * component's action executor, then finishes when an OperationResultEvent arrives. The caller gets
 * the outcome through the activity result code. ActionExecutor fills in fixed product values. Only
 * the action type, vehicle id, name and, for payment-method removal, the new payment method come
 * from the intent.
 */
package eu.pelravex.vas.standalone.autopay

import android.app.Activity
import android.os.Bundle
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.operations.event.OperationResultEvent
import eu.pelravex.vas.action3.WarningAction
import eu.pelravex.vas.context.LocatedContext
import eu.pelravex.vas.impl.BaseActivity
import eu.pelravex.vas.money.Price
import eu.pelravex.vas.order2.OrderProduct
import eu.pelravex.vas.order2.OrderSettings
import eu.pelravex.vas.order2.OrderType
import eu.pelravex.vas.standalone.autopay.AutopayActionIntentManipulator.AutopayIntentManipulatorActionParam
import app.events.filter.Predicates
import java.math.BigDecimal
import quantity.AmountAndRecipientAction
import app.rest.BeanDefinition2

class AutopayActionActivity : BaseActivity() {

    override fun initActivity(savedInstanceState: Bundle?) {
        super.initActivity(savedInstanceState)
        // readParam can yield null, and that case is checked before anything is executed.
        val params = AutopayActionIntentManipulator.readParam(intent)
        // A warning result cancels the screen, any other result finishes it successfully
        this.component().events().dispatcher().registerListener(Predicates.passAll()) { event: OperationResultEvent ->
            if (event.result is WarningAction) {
                finishWithResult(Activity.RESULT_CANCELED)
            } else {
                finishWithResult(Activity.RESULT_OK)
            }
        }
        // The result listener is registered above, before this executor runs, so a result event
        // dispatched while the order is processed is not missed.
        val action: ValueAction<AutopayIntentManipulatorActionParam> = ActionExecutor(this.component().actions().executor(), this)
        // With null params no order is sent, so no result event from this screen's own action
        // finishes it.
        if (params != null) {
            action.execute(params)
        }
    }

    // Builds a fast-order product from the intent parameters and passes it to the action
    private class ActionExecutor(
        private val action: ValueAction<in OrderProduct>,
        private val context: AutopayActionActivity
    ) :
        ValueAction<AutopayIntentManipulatorActionParam> {
        override fun execute(params: AutopayIntentManipulatorActionParam) {
            // Stays empty for every action type except RemovePaymentMethod. For that type it maps
            // "new_payment_method" to the intent's new payment method, which may be null.
            var optionValueLabels: Map<String, String?> = emptyMap()
            when (params.actionType) {
                HighwayProductAction.ActionType.RemovePaymentMethod -> optionValueLabels = mapOf(Pair("new_payment_method", params.newPaymentMethod))
                else -> {}
            }
            // Quantity, availability, order settings and price are constants: one "pcs" unit,
            // FAST_ORDER, and 0.01 PLN. The shop id comes from the activity's shop context and the
            // variant id from the action type.
            action.execute(
                OrderProduct(
                    LocatedContext(
                        context.shopContext().shopId(), null, null, null
                    ), params.vehicleId, params.name,
                    BeanDefinition2(
                        "pcs", BigDecimal.ONE,
                        BigDecimal.ONE, BigDecimal.ONE
                    ), AmountAndRecipientAction(
                        "dostępny",
                        true,
                        BigDecimal.ONE
                    ),
                    OrderSettings(OrderType.FAST_ORDER, false, false),
                    Price(BigDecimal("0.01"), "PLN"),
                    optionValueLabels,
                    params.actionType.variantId
                )
            )
        }
    }
}
