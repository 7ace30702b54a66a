/*
 * Exposes a layout resource id for code that inflates it.
 */
package com.dorrebex.android.toolkit.view

import androidx.annotation.LayoutRes

interface LayoutIdProvider {

    @get:LayoutRes
    val layoutId: Int

}
