/*
 * Forwards a flag pair downstream only when the first flag is true and the second false; (true,
 * true) and every (false, _) are dropped.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import kotlinx.coroutines.flow.FlowCollector

internal class BiometricFilterCollector(private val collector: FlowCollector<Pair<Boolean, Boolean>>) :
    FlowCollector<Pair<Boolean, Boolean>> {

    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        if (value.first && !value.second) {
            collector.emit(value)
        }
    }
}
