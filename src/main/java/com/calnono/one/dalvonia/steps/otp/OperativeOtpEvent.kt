/*
 * Two-state marker event, Idle or Active, carrying no data of its own.
 */
package com.calnono.one.dalvonia.steps.otp

sealed class OperativeOtpEvent {
    object Idle: OperativeOtpEvent()
    object Active: OperativeOtpEvent()
}
