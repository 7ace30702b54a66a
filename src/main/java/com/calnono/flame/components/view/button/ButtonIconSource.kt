/*
 * Sealed interface exposing an optional icon and alternate FlameImage.
 */
package com.calnono.flame.components.view.button

import app.ui.wrapper.FlameImage

sealed interface ButtonIconSource {
    val icon: FlameImage?
    val altIcon: FlameImage?
}
