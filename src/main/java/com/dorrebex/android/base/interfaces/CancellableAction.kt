/*
 * Combines a no-argument action with cancellation, so one object can be both run and cancelled.
 */
package com.dorrebex.android.base.interfaces

interface CancellableAction : VoidAction, Cancellable
