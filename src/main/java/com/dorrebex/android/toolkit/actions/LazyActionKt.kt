package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction

/**
 * Ustawia tą akcję jako realną akcję tej instancji [LazyAction]
 */
infix fun <T : VoidAction> T.setAsRealTo(lazyAction: LazyAction): T {
    // Returns the receiver so it can be set and used in one expression. Any earlier call to
    // lazyAction runs now.
    lazyAction.setRealAction(this)
    return this
}

/**
 * Ustawia tą akcję jako realną akcję tej instancji [LazyAction]
 */
infix fun (() -> Unit).setAsRealTo(lazyAction: LazyAction): () -> Unit {
    lazyAction.setRealAction(this)
    return this
}

/**
 * Ustawia tą akcję jako realną akcję tej instancji [LazyAction]
 */
infix fun <T : ValueAction<Any>> T.setAsRealTo(lazyAction: LazyAction): T {
    lazyAction.setRealAction(this)
    return this
}
