/*
 * Names the two axes a rotation can be applied about.
 */
package com.calnono.flame.components.view.button

enum class RotationAxis {
    AxisX,
    AxisY
}
