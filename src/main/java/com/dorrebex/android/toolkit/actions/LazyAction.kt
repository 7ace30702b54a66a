/*
 * Stands in for an action set later: execute runs the real action when present, otherwise
 * remembers the request, and setRealAction runs a remembered request as soon as an action arrives.
 * Several calls before that collapse into one run, and clearing the action keeps the flag as it
 * is.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.nullAction

class LazyAction : VoidAction {

    private var realAction: VoidAction? = null
    private var needExecute = false

    fun setRealAction(realAction: VoidAction) {
        this.realAction = realAction
        if (needExecute) {
            execute()
        }
    }

    fun setRealAction(realAction: () -> Unit) {
        setRealAction(VoidAction { realAction() })
    }

    fun setRealAction(realAction: ValueAction<Any>) {
        setRealAction(realAction.nullAction())
    }

    fun clearRealAction() {
        realAction = null
    }

    override fun execute() {
        realAction.let {
            if (it != null) {
                this.needExecute = false
                it.execute()
            } else {
                needExecute = true
            }
        }
    }
}
