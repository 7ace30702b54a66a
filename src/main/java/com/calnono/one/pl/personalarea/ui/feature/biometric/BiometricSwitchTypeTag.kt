/*
 * Pairs each biometric switch type with its lowercase string tag.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometric

enum class BiometricSwitchTypeTag(val tag: String) {
    BIOMETRIC("biometric"),
    AUTO("auto")
}
