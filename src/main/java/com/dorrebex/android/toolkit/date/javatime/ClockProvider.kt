/*
 * Exposes a java.time Clock for code that needs the current time.
 */
package com.dorrebex.android.toolkit.date.javatime

import java.time.Clock

interface ClockProvider {
  val clock: Clock
}
