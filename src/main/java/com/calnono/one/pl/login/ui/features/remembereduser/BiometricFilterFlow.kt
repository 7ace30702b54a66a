/*
 * Wraps a flag-pair flow so each collection goes through BiometricFilterCollector, letting through
 * only pairs whose first is true and second false.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricFilterFlow(private val flow: Flow<Pair<Boolean, Boolean>>) : Flow<Pair<Boolean, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        flow.collect(BiometricFilterCollector(collector))
    }
}
