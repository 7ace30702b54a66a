/*
 * Converts the remote limit responses into domain limit models and throws as soon as data the
 * target model needs is missing. toLimitsModel chooses the model from a ContextTypeModel and
 * builds each required LimitModel through the private toLimitModel extension. toLimitsV2Model
 * converts the three V2 limits through toLimitV2Model and copies the two display flags. The class
 * holds no state, so one instance can serve any number of calls.
 */
package limits.mapping

import app.limits.CompanyLimitsModel
import app.limits.IndividualLimitsDataModel
import app.limits.LimitModel
import app.limits.QuadaZoV2DataModel
import app.limits.LimitsModel
import app.limits.LimitsV2Model
import app.limits.MiniCompanyLimitsDataModel
import app.limits.ProxyLimitsDataModel
import com.calnono.one.domain.common.extension.isInteger
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.data.remote.quadazo.dto.LimitDto
import com.calnono.one.pl.data.remote.quadazo.dto.LimitV2Dto
import com.calnono.one.pl.data.remote.quadazo.dto.QuadaZoResponseDto
import com.calnono.one.pl.data.remote.quadazo.dto.QuadaZoResponseV2Dto
import javax.inject.Inject

class QuadaZoMapper @Inject constructor() {

    /**
     * Throws IllegalArgumentException when current or remaining is null. max is handed to
     * LimitModel without any check.
     */
    private fun LimitDto.toLimitModel(): LimitModel {
        val current = requireNotNull(current)
        val remaining = requireNotNull(remaining)
        val max = max
        return LimitModel(current, remaining, max)
    }

    private fun LimitV2Dto.toLimitV2Model(): LimitsV2Model {
        // Only current is checked; remaining, max and min are copied unchecked, and a failure
        // throws IllegalArgumentException out of toLimitsV2Model.
        require(current.isInteger()) { "Limit $current has decimal part what is forbidden" }

        return LimitsV2Model(
            current = current,
            remaining = remaining,
            max = max,
            min = min,
            changeAllowed = changeAllowed,
        )
    }

    /**
     * Each branch reads only the fields its model needs and ignores the rest; for example, a
     * COMPANY response that also carries mobile still yields a model holding withAuthorization
     * alone. A missing required field throws IllegalStateException naming that field. A field that
     * is present but lacks current or remaining throws IllegalArgumentException from toLimitModel
     * instead. Arguments are evaluated top to bottom, so a PROXY response missing both mobile and
     * proxy reports mobile.
     */
    fun toLimitsModel(dto: QuadaZoResponseDto, contextType: ContextTypeModel): LimitsModel =
        when (contextType) {
            ContextTypeModel.PROXY ->
                ProxyLimitsDataModel(
                    mobile = checkNotNull(dto.mobile?.toLimitModel()) { "Required data `mobile` is null" },
                    withAuthorization =
                    checkNotNull(dto.withAuthorization?.toLimitModel()) {
                        "Required data `withAuthorization` is null"
                    },
                    withoutAuthorization =
                    checkNotNull(dto.withoutAuthorization?.toLimitModel()) {
                        "Required data `withoutAuthorization` is null"
                    },
                    proxy =
                    checkNotNull(dto.proxy?.toLimitModel()) {
                        "Required data `proxy` is null"
                    },
                )

            ContextTypeModel.INDIVIDUAL ->
                IndividualLimitsDataModel(
                    mobile = checkNotNull(dto.mobile?.toLimitModel()) { "Required data `mobile` is null" },
                    withAuthorization =
                    checkNotNull(dto.withAuthorization?.toLimitModel()) {
                        "Required data `withAuthorization` is null"
                    },
                    withoutAuthorization =
                    checkNotNull(dto.withoutAuthorization?.toLimitModel()) {
                        "Required data `withoutAuthorization` is null"
                    },
                )

            ContextTypeModel.COMPANY ->
                CompanyLimitsModel(
                    withAuthorization =
                    checkNotNull(dto.withAuthorization?.toLimitModel()) {
                        "Required data `withAuthorization` is null"
                    },
                )

            ContextTypeModel.MINI_COMPANY ->
                MiniCompanyLimitsDataModel(
                    mobile = checkNotNull(dto.mobile?.toLimitModel()) { "Required data `mobile` is null" },
                    withAuthorization =
                    checkNotNull(dto.withAuthorization?.toLimitModel()) {
                        "Required data `withAuthorization` is null"
                    },
                    withoutAuthorization =
                    checkNotNull(dto.withoutAuthorization?.toLimitModel()) {
                        "Required data `withoutAuthorization` is null"
                    },
                    company =
                    checkNotNull(dto.company?.toLimitModel()) {
                        "Required data `company` is null"
                    },
                )
        }

    /**
     * The three limits are used without a null check, and conversion stops at the first one whose
     * current fails the integer check.
     */
    fun toLimitsV2Model(dto: QuadaZoResponseV2Dto): QuadaZoV2DataModel =
        QuadaZoV2DataModel(
            mobile = dto.mobile.toLimitV2Model(),
            withAuthorization = dto.withAuthorization.toLimitV2Model(),
            withoutAuthorization = dto.withoutAuthorization.toLimitV2Model(),
            showLimit = dto.showLimit,
            showInfo = dto.showInfo,
        )
}
