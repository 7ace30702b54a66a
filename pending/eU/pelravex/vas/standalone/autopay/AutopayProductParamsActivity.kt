/*
 * Product-parameters screen for autopay. It closes itself as soon as a screen it started returns a
 * dynamic action. The type bounds are the ones ProductParamsActivity requires of its item type.
 */
package eu.pelravex.vas.standalone.autopay

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.dorrebex.android.toolkit.model.Named
import eu.pelravex.vas.action2.DynamicActionIntentManipulator
import eu.pelravex.vas.amount.HasFlags
import eu.pelravex.vas.amount.NamedItem
import eu.pelravex.vas.amount2.QuantityHolder
import eu.pelravex.vas.amount2.QuantityProvider
import eu.pelravex.vas.impl.product.options.ProductParamsActivity
import eu.pelravex.vas.money.HasAmount
import eu.pelravex.vas.order2.HasOrderStage
import payment2.HasPaymentOrder

class AutopayProductParamsActivity<T> : ProductParamsActivity<T>() where T : Parcelable, T : Named?, T : NamedItem?, T : QuantityProvider?, T : QuantityHolder?, T : HasFlags?, T : HasAmount?, T : HasOrderStage?, T : HasPaymentOrder? {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the presence of a dynamic action in data is checked, not resultCode. When one is
        // present, this screen finishes with RESULT_OK and passes the same intent on, so the
        // action reaches this screen's own caller. Otherwise the screen stays open.
        val action = DynamicActionIntentManipulator.fromIntent(data)
        if (action != null) {
            finishWithData(Activity.RESULT_OK, data)
        }
    }
}
