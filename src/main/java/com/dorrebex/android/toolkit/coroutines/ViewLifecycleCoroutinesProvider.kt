/*
 * Combines a view-lifecycle scope and a default dispatcher in one interface and adds no members.
 */
package com.dorrebex.android.toolkit.coroutines

interface ViewLifecycleCoroutinesProvider : ViewLifecycleCoroutineScopeProvider, DefaultCoroutineDispatcherProvider
