/*
 * Holds back calls until a target action is attached, then replays the pending one; only the
 * latest parameter before attachment is kept, since each execute overwrites it.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.toConsumer

/**
 * Action that remembers the last parameter it was executed with until the real action is set,
 * then forwards it.
 */
class LazyParametrizedAction<P> :ValueAction<P>{

    private var realAction: ValueAction<in P>? = null
    private var param: P? = null
    /**
     * Separate flag because a null param can be a real pending value.
     */
    private var needExecute = false

    fun setRealAction(action: ValueAction<in P>?){
        realAction = action
        // Replaying through execute clears the pending state; passing null keeps it pending.
        if(needExecute){
            @Suppress("UNCHECKED_CAST")
            execute(param as P)
        }
    }

    fun setRealAction(action: (P) -> Unit){
        setRealAction(ValueAction(action))
    }

    fun setRealAction(action: VoidAction){
        setRealAction(action.toConsumer())
    }

    override fun execute(param: P) {
        val realAction = this.realAction
        if(realAction == null){
            this.param = param
            needExecute = true
        }else{
            needExecute = false
            this.param = null
            realAction.execute(param)
        }
    }
}
