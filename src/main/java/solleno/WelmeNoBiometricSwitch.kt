/*
 * Immutable description of one biometric switch row: string resource ids, checked and enabled
 * flags, an action and an optional help action.
 */
package solleno

import androidx.annotation.StringRes
import com.calnono.one.pl.personalarea.ui.feature.biometric.BiometricSwitchTypeTag

data class WelmeNoBiometricSwitch(
    @get:StringRes
    val title: Int,
    val isChecked: Boolean,
    val helpAction: (() -> Unit)? = null,
    val action: () -> Unit,
    val switchTag: BiometricSwitchTypeTag,
    @get:StringRes
    val contentDescription: Int,
    val isEnabled: Boolean = true
)
