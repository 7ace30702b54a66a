/*
 * Reads the isUpStep fragment argument; it is false when the arguments or the key are missing.
 */
package oap.injection

import androidx.fragment.app.Fragment
import app.stepper.Step

fun <T> T.hasUpStep(): Boolean where T : Fragment, T : Step {
	val arguments = arguments ?: return false
	val upStep = arguments.getBoolean("isUpStep")
	return upStep
}
