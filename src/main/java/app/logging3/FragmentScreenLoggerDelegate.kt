/*
 * Property delegate that gives a fragment a ScreenLoggerImpl named after the fragment's class
 * simple name, built lazily on first read and then reused by that delegate instance.
 */
package app.logging3

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun Fragment.screenLogger(): ReadOnlyProperty<Fragment, ScreenLogger> {
    return object : ReadOnlyProperty<Fragment, ScreenLogger> {
        private val lazyLogger: Lazy<ScreenLoggerImpl> = lazy { createLogger() }
        private val logger: ScreenLoggerImpl get() = lazyLogger.value

        /**
         * The receiver is the Fragment on which screenLogger() was called, not thisRef, so the
         * name comes from the fragment that created the delegate.
         */
        private fun Fragment.createLogger(): ScreenLoggerImpl {
            return ScreenLoggerImpl(javaClass.simpleName)
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): ScreenLogger = logger

    }
}
