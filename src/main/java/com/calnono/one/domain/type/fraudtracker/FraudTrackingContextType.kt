/*
 * Four context kinds, each matching one FraudContext subtype's type field.
 */
package com.calnono.one.domain.type.fraudtracker

enum class FraudTrackingContextType {
    None, ScreenId, ContextName, OutOfScope,
}
