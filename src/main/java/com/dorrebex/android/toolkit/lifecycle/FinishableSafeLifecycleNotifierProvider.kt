package com.dorrebex.android.toolkit.lifecycle

/**
 * [SafeLifecycleNotifierProvider] which additionally notifies the listeners about its finish. Classes which
 * implement it have a concept of the correct "end" of their life cycle and are aware of when this end will occur.
 */
interface FinishableSafeLifecycleNotifierProvider : SafeLifecycleNotifierProvider, FinishNotifier
