/*
 * Wraps a logic object's back press in a VoidAction that calls onBackPressed on the logic's
 * context when run.
 */
package eu.pelravex.vas.standalone.mobilet

import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.logic.CommonViewAwareLogic

fun CommonViewAwareLogic.backPressAction(): VoidAction =
    VoidAction { pressBack(this) }

private fun pressBack(logic: CommonViewAwareLogic) {
    logic.context.onBackPressed()
}
