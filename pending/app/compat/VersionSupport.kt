package app.compat

import O20.g_2
import app.compat2.CompatRandomProvider

@JvmField
val throwableSuppressor: ThrowableSuppressor = CompatRandomProvider()

fun isVersionSupported(major: Int, minor: Int, patch: Int): Boolean = g_2.f.b(major, minor, patch)
