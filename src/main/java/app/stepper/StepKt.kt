/*
 * Extension helpers that treat a StepImpl's step class as a Fragment class and test whether it
 * implements a given interface.
 */
package app.stepper

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

fun StepImpl<*>.getFragmentClass(): Class<out Fragment> = stepClass as Class<out Fragment>

/**
 * Null when the class has no canonical name, such as a local or anonymous class.
 */
fun StepImpl<*>.getStepCanonicalName(): String? = stepClass.canonicalName

fun <T : Any> StepImpl<*>.implementsInterface(kClass: KClass<T>): Boolean =
        stepClass.hasInterfaceInHierarchy(kClass.java)

// Walks the implemented interfaces and the superclass chain recursively.
fun <T, T1> Class<T>.hasInterfaceInHierarchy(type: Class<T1>): Boolean {
    interfaces.forEach { anInterface ->
        if (anInterface == type || anInterface.hasInterfaceInHierarchy(type)) {
            return true
        }
    }
    return superclass?.hasInterfaceInHierarchy(type) ?: false
}
