/*
 * Events for the fragment that ask it to close the dialog or show an error.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial.container

sealed interface ContainerEvent {
    data class CloseDialog(val hasNavigation: Boolean) : ContainerEvent
    object ShowError : ContainerEvent
}
