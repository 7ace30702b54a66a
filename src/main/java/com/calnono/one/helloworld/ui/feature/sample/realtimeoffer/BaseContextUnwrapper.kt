/*
 * Returns the base context wrapped by a ContextWrapper, or null for any other context.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import android.content.Context
import android.content.ContextWrapper

object BaseContextUnwrapper : Function1<Context, Context?>  {
    override fun invoke(currentContext: Context): Context? {
        return (currentContext as? ContextWrapper)?.baseContext
    }
}
