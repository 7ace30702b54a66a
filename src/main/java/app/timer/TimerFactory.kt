/*
 * Builds a java.util.Timer, naming its thread only when a name is given; daemon decides whether it
 * blocks JVM exit.
 */
package app.timer

import java.util.Timer

fun newTimer(name: String?, daemon: Boolean) = name?.let { Timer(it, daemon) } ?: Timer(daemon)
