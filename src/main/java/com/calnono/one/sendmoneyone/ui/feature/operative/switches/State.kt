/*
 * Holds one flag saying whether a loading indicator should show.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches

data class State(
    val showLoading: Boolean
)
