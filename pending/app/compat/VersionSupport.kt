/*
 * Exposes a shared ThrowableSuppressor built from CompatRandomProvider, and checks whether the
 * running Kotlin standard library is at least a given version.
 */
package app.compat

import kotlin.KotlinVersion as g_2
import app.compat2.CompatRandomProvider

@JvmField
val throwableSuppressor: ThrowableSuppressor = CompatRandomProvider()

fun isVersionSupported(major: Int, minor: Int, patch: Int): Boolean = g_2.CURRENT.isAtLeast(major, minor, patch)
