/*
 * The three styles that every `OneFloatingButtonState` maps to, passed as `type` to the button
 * composables.
 */
package com.calnono.one.components.view.button

enum class OneFloatingButtonType {
    Primary, Secondary, Disabled
}
