/*
 * Holds a user's login type, login and environment name, plus optional ciphered tokens, profile
 * fields and flags. userId is the only var, and reassigning it changes the data class's equals and
 * hashCode.
 */
package user.session

import annotations.MethodMarker
import com.calnono.one.sanlibrary.v3.common.dto.type.UserLoginType

data class PersistedUserDTO(
    val loginType: UserLoginType,
    val login: String,
    val environmentName: String,
    val touchTokenCiphered: String? = null,
    val sharedTokenCiphered: String? = null,
    val channelFrame: String? = null,
    val isPb: Boolean = false,
    val name: String? = null,
    val bdpCode: String? = null,
    val comCode: String? = null,
    val isSmart: Boolean = false,
    var userId: String? = null,
) {
    /**
     * create leaves every optional field at its default: null strings and false flags.
     */
    companion object {
        @MethodMarker
        fun create(loginType: UserLoginType, login: String, environmentName: String) = PersistedUserDTO(loginType, login, environmentName)
    }

}
