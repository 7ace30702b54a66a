/*
 * Keeps an optional parent SharedDataInterface and its own HashMap, created empty for each
 * instance.
 */
package com.dorrebex.android.actions.impl

import com.dorrebex.android.actions.SharedDataInterface

class ActionScope(
    private val parent: SharedDataInterface?,
) : SharedDataInterface {

    private val cache = HashMap<Any, Any>()

}
