/*
 * Factory for AndroidQCapabilityChecker, which has no dependencies. create() always returns the
 * one factory held in INSTANCE, while newInstance() and get() build a new checker on each call.
 */
package device.capability

import dagger.internal.Factory
import annotations.MethodMarker

class AndroidQCapabilityCheckerFactory private constructor(
) : Factory<AndroidQCapabilityChecker> {

    companion object {
        private val INSTANCE = AndroidQCapabilityCheckerFactory()

        @JvmStatic
        @MethodMarker
        fun create(): AndroidQCapabilityCheckerFactory {
            return INSTANCE
        }

        @JvmStatic
        @MethodMarker
        fun newInstance(): AndroidQCapabilityChecker {
            return AndroidQCapabilityChecker()
        }
    }

    override fun get(): AndroidQCapabilityChecker {
        return newInstance()
    }
}
