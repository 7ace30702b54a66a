/*
 * Single application-wide object that implements CoreEvent, with no members of its own.
 */
package app.core

import app.events6.CoreEvent

object InstanceHolder : CoreEvent
