/*
 * Exposes the LifecycleAwareExecutor that an implementer queues its actions on.
 */
package com.dorrebex.android.toolkit.lifecycle

interface LifecycleAwareExecutorProvider{

    val lifecycleAwareExecutor: LifecycleAwareExecutor
}
