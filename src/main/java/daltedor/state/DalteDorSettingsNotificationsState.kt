/*
 * Holds notification delivery settings: push, SMS and email toggles, contact details, a send type
 * and an optional date range, all off or null by default except the indefinite send type. Equality
 * and hashing are written by hand, and the companion exposes one shared default instance.
 */
package daltedor.state

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.daltedor.ui.model.DalteDorSendType

data class DalteDorSettingsNotificationsState(
    val pushState: ToggleSwitchData = ToggleSwitchData.OFF,
    val smsState: ToggleSwitchData = ToggleSwitchData.OFF,
    val smsPhoneNumber: String? = null,
    val phoneInternationalCode: String? = null,
    val emailState: ToggleSwitchData = ToggleSwitchData.OFF,
    val email: String? = null,
    val dalteDorSendType: DalteDorSendType = DalteDorSendType.INDEFINITELY,
    val fromDate: String? = null,
    val untilDate: String? = null
) {
    // Equality ignores phoneInternationalCode; the hash uses only a subset of the compared fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required rather than an is-check, so null or any other type
        // returns false.
        if (javaClass != other?.javaClass) return false

        other as DalteDorSettingsNotificationsState

        if (pushState != other.pushState) return false
        if (smsState != other.smsState) return false
        if (smsPhoneNumber != other.smsPhoneNumber) return false
        if (emailState != other.emailState) return false
        if (email != other.email) return false
        if (dalteDorSendType != other.dalteDorSendType) return false
        if (fromDate != other.fromDate) return false
        if (untilDate != other.untilDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and null strings add 0.
        var result = pushState.hashCode()
        result = 31 * result + smsState.hashCode()
        result = 31 * result + (smsPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + emailState.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + dalteDorSendType.hashCode()
        // fromDate and untilDate are left out, yet equal objects still get equal hashes because
        // equality compares every hashed field.
        return result
    }

    /**
     * defaultState is built once and shared by every caller, such as the default for
     * DalteDorSettingsViewState.
     */
    companion object DefaultProvider {
        val defaultState = DalteDorSettingsNotificationsState()
    }
}
