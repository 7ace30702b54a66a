/*
 * Builds the request DTO for registering a one-click alias, formatting its expiration date through
 * TimeManager.
 */
package alias.mapper

import app.blik.ocalias.RegisterOcAliasRequestModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.RegisterOcAliasRequestDto
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import java.util.Date

class RegisterOcAliasMapper(private val timeManager: TimeManager) {

    /**
     * A receiver of type Date? lets a nullable expirationDate be passed straight to
     * formatDateOrEmpty, using the YYYY_MM_DD_T_HHmmssSSS pattern.
     */
    private fun Date?.formatDate(): String =
        timeManager.formatDateOrEmpty(this, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS)

    /**
     * The value type comes from toString rather than name. A non-null loginId goes through toInt,
     * which throws NumberFormatException for non-numeric text. A null loginId stays null.
     */
    fun toDto(model: RegisterOcAliasRequestModel, loginId: String? = null): RegisterOcAliasRequestDto {
        return RegisterOcAliasRequestDto(
            alias = model.alias,
            valueType = model.aliasType.toString(),
            expirationDate = model.expirationDate.formatDate(),
            loginId = loginId?.toInt()
        )
    }
}
