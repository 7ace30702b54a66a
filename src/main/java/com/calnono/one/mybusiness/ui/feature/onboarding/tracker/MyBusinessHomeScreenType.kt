/*
 * Names the two home screen kinds: global position and all shortcuts.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.tracker

enum class MyBusinessHomeScreenType {
    GLOBAL_POSITION,
    ALL_SHORTCUTS
}
