/*
 * Lets match rules be written as condition then action, with overloads that wrap plain lambdas
 * into actions and all lead to the base then.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.Match
import com.dorrebex.android.toolkit.then as baseThen

class ParametrizedActionMatch<CONDITION, PARAM> :Match<CONDITION, ValueAction<in PARAM>>() {

    infix fun CONDITION.then(result: VoidAction){
        `when`(this).baseThen(result)
    }
    /**
     * The lambda's return value is discarded.
     */
    infix fun CONDITION.then(result: () -> Any){
        this then VoidAction { result() }
    }
    infix fun CONDITION.then(result: (PARAM) -> Unit){
        this then ValueAction(result)
    }
}
