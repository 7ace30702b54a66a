/*
 * Marker type shared by the running-state and visibility-state enums.
 */
package com.zennotor.vcc.shared.interaction.clientWindowState

interface ClientAppStateModel
