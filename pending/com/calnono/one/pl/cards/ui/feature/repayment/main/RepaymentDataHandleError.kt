/*
 * Handles a failure in the repayment data flow: it logs the cause under the collector's log tag
 * first, then sends GenericError through eventChannel.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import util.extensions.logTag
import kotlinx.coroutines.flow.FlowCollector
import logging.logError

private suspend fun PolandSolmeTraMainViewModel.handleRepaymentDataError(
    collector: FlowCollector<PolandSolmeTraMainViewState>,
    cause: Throwable
) {
    logError(collector.logTag, cause)
    eventChannel.send(RepaymentEvent.GenericError)
}
