/*
 * Acts as a click callback that calls dummyClick with the stored Context.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.content.Context

internal class DummyClickAction6(
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        dummyClick(context)
    }
}
