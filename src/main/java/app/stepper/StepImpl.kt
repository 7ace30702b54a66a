/*
 * Describes a step by its class, arguments, optional animation and display flags.
 */
package app.stepper

import android.os.Bundle
import com.calnono.one.presentation.type.animation.AnimationType

data class StepImpl<T : Step?>(
        val stepClass: Class<T>,
        val arguments: Bundle?,
        val animationType: AnimationType?,
        val showByDefault: Boolean,
        val countable: Boolean
)
