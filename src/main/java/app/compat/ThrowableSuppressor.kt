/*
 * Adds one throwable to another's suppressed exceptions through a method found by reflection, and
 * supplies a Random; both are open, so subclasses can replace them. The lookup runs once, when the
 * private holder object is first touched. If no matching method exists, addSuppressed does
 * nothing.
 */
package app.compat

import random.threadlocal.ThreadLocalRandom as b_2
import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = b_2()

    // Looked up reflectively; each stays null when Throwable has no such method.
    private object SuppressedMethods {

        // A match needs exactly one parameter of type Throwable, so an addSuppressed overload with
        // any other signature is ignored.
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method ->
                method.name == "addSuppressed"
                    && method.parameterTypes.singleOrNull() == Throwable::class.java
            }

        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method ->
                method.name == "getSuppressed"
            }

    }

}
