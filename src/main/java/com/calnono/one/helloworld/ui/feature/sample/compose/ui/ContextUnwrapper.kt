/*
 * Returns a ContextWrapper's base context, or null otherwise, which ends the chain walk.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.content.Context
import android.content.ContextWrapper

internal object ContextUnwrapper : (Context) -> Context? {
    override fun invoke(context: Context): Context? = (context as? ContextWrapper)?.baseContext
}
