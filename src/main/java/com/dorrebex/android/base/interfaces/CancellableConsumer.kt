/*
 * Combines a value-taking action with cancellation, so one object can accept values and be
 * cancelled.
 */
package com.dorrebex.android.base.interfaces

interface CancellableConsumer<T> : ValueAction<T>, Cancellable
