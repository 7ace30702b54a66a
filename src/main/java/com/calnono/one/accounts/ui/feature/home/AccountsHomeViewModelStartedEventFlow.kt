package com.calnono.one.accounts.ui.feature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that only passes on the upstream values that are a [StartedEvent],
 * [collect] will emit the value to downstream when it is a [StartedEvent].
 * See [AccountsHomeViewModelStartedEventCollector] for more info.
 */
public class AccountsHomeViewModelStartedEventFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect wraps the collector anew, so upstream is collected again and filtered per
        // collection.
        upstream.collect(AccountsHomeViewModelStartedEventCollector(collector))
    }
}
