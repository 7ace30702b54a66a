package com.calnono.one.presentation.type.animation

/**
 * How a fragment transaction animates: in from the right (leaving to the left, or back out to the
 * right), in from below (staying, or leaving downwards), or not at all.
 */
enum class AnimationType {
    RIGHT_IN_LEFT_OUT,
    RIGHT_IN_RIGHT_OUT,
    DOWN_IN,
    DOWN_IN_DOWN_OUT,
    NONE
}
