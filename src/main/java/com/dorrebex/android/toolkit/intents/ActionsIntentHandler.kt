/*
 * Adapts two value actions to the base handler's result dispatch: the data of an OK result goes to
 * onOk, and the data of any other result goes to onCancel.
 */
package com.dorrebex.android.toolkit.intents

import android.content.Intent
import com.dorrebex.android.base.interfaces.ValueAction

class ActionsIntentHandler(
    private val onOk: ValueAction<in Intent?>,
    private val onCancel: ValueAction<in Intent?>
) : BaseIntentHandler() {

    override fun onCancel(data: Intent?) {
        onCancel.execute(data)
    }

    override fun onResult(data: Intent?) {
        onOk.execute(data)
    }

}
