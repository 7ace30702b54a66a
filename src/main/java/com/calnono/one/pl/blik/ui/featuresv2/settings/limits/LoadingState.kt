/*
 * Loading display modes for the limits view state; EMPTY starts at SKELETON.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

enum class LoadingState {
    NONE,
    SKELETON,
    FLAME_LOADER
}
