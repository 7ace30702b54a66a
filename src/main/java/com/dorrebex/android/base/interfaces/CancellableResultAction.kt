/*
 * Joins a parameter-taking result source with cancellation; this is the type the result factory
 * wrappers take and return.
 */
package com.dorrebex.android.base.interfaces

interface CancellableResultAction<P, R> : ParamResultAction<P, R>, CancellableConsumer<P>
