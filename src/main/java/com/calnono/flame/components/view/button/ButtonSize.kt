/*
 * Describes three button size variants, each fixing default minimum dimensions and a full-width
 * flag through the sealed interface. Every variant also implements ButtonIconSource, exposing its
 * private left and right icons as icon and altIcon. Callers pick a variant and may override any
 * default.
 */
package com.calnono.flame.components.view.button

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.wrapper.FlameImage

/**
 * ButtonSize class that contains the info about button size
 */
sealed interface ButtonSize {
    val minWidth: Dp
    val minHeight: Dp
    /**
     * Each variant carries this flag, and all three default it to false.
     */
    val fullWidth: Boolean

    data class Small  constructor(
        private val leftIcon: FlameImage? = null,
        private val rightIcon: FlameImage? = null,
        override val minHeight: Dp = 32.dp,
        override val minWidth: Dp = 112.dp,
        override val fullWidth: Boolean = false

    ) : ButtonSize, ButtonIconSource {
        /**
         * The left icon is reported as the primary icon and the right one as altIcon.
         */
        override val icon: FlameImage?
            get() =  leftIcon
        override val altIcon: FlameImage?
            get() =  rightIcon
    }

    data class Medium constructor(
        private val leftIcon: FlameImage? = null,
        private val rightIcon: FlameImage? = null,
        override val minHeight: Dp = 48.dp,
        override val minWidth: Dp = 124.dp,
        override val fullWidth: Boolean = false
    ) : ButtonSize, ButtonIconSource {
        override val icon: FlameImage?
            get() =  leftIcon
        override val altIcon: FlameImage?
            get() =  rightIcon
    }
    /**
     * Only this variant needs a subtitle, which has no default, and at 64dp it is the tallest by
     * default.
     */
    data class Large constructor(
        val subTitle: AnnotatedString,
        private val leftIcon: FlameImage? = null,
        private val rightIcon: FlameImage? = null,
        override val minHeight: Dp = 64.dp,
        override val minWidth: Dp = 124.dp,
        override val fullWidth: Boolean = false
    ) : ButtonSize, ButtonIconSource {
        override val icon: FlameImage?
            get() =  leftIcon
        override val altIcon: FlameImage?
            get() =  rightIcon
    }

}
