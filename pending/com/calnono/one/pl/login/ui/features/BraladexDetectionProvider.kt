/*
 * Builds an AndroidDetection by passing the holder component's l() value to RaspStatusMapper,
 * giving null if either is null; the reporter's enable() runs on both outcomes.
 */
package com.calnono.one.pl.login.ui.features

import app.antifraud.AndroidDetection
import app.security.protection.AppProtectionHolder
import app.security.protection.FraudEventReporter
import app.security.protection.RaspStatusMapper

class BraladexDetectionProvider {

    fun buildDetector(
        braladexProtectionHandle: AppProtectionHolder,
        braladexDetectionExecutor: FraudEventReporter
    ): AndroidDetection? =
        braladexProtectionHandle.component?.l()?.let { rasp ->
            RaspStatusMapper.raspStatus(rasp)
        }.also { braladexDetectionExecutor.enable() }
}
