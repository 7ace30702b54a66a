/*
 * Two kinds, SETTINGS and PUSH. The empty companion lets extension functions attach to the type
 * itself.
 */
package com.calnono.one.daltedor.ui.model

enum class AlertSettingsType {
    SETTINGS,
    PUSH;

    companion object
}
