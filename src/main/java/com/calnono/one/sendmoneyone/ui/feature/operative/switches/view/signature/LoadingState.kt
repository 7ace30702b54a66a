/*
 * Holds whether the fragment should show its loading indicator.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature

data class LoadingState(
    val active: Boolean,
)
