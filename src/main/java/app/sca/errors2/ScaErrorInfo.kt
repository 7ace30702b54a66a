/*
 * Maps SCA error models to fixed screen contents. Each object bundles resource ids for the title,
 * description and buttons, an optional icon, and whether a close control is shown. Two lookup
 * functions turn a nullable ScaErrorModel into one of these objects. They differ in which object
 * they pick for the same model and in the object they fall back to.
 */
package app.sca.errors2

import app.resources5.ResourceIds
import com.calnono.one.domain.model.sca.CoreScaErrorModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.dalvonia.DalvoniaDrawableIds
import ui.resources2.DrawableIds

/**
 * Every Int value is a resource id from ResourceIds or one of the drawable id holders. icon and
 * whiteButtonText default to null and are set only by the objects that need them.
 */
sealed class ScaErrorInfo(
    val title: Int,
    val description: Int,
    val showClose: Boolean,
    val redButtonText: Int,
    val icon: Int? = null,
    val whiteButtonText: Int? = null
) {

    object ErrorTemporarilyBlocked : ScaErrorInfo(
        title = ResourceIds.error_sca_24h_blocked_internal_title,
        description = ResourceIds.error_sca_24h_blocked_internal_description,
        showClose = false,
        redButtonText = ResourceIds.button_accept,
        icon = DrawableIds.icon_warning

    )

    /**
     * The only object with a second button, whiteButtonText, which is set to the cancel label.
     */
    object ErrorBlocked : ScaErrorInfo(
        title = ResourceIds.error_sca_blocked_title,
        description = ResourceIds.error_sca_blocked_description,
        showClose = false,
        redButtonText = ResourceIds.button_close,
        whiteButtonText = ResourceIds.button_cancel,
        icon = DalvoniaDrawableIds.icon_sca_error

    )

    object ErrorWrongAttempt : ScaErrorInfo(
        showClose = true,
        title = ResourceIds.error_sca_wrong_attempt_internal_title,
        description = ResourceIds.error_sca_wrong_attempt_internal_description,
        redButtonText = ResourceIds.button_close,
        icon = DrawableIds.icon_warning

    )

    object ErrorServiceFault : ScaErrorInfo(
        showClose = true,
        title = ResourceIds.error_sca_default_title,
        description = ResourceIds.error_sca_service_fault_description,
        redButtonText = ResourceIds.button_close,
        icon = DalvoniaDrawableIds.icon_sca_error
    )

    object ErrorExpired : ScaErrorInfo(
        showClose = false,
        title = ResourceIds.error_sca_expired_title,
        description = ResourceIds.error_sca_expired_description,
        redButtonText = ResourceIds.button_close,
        icon = DalvoniaDrawableIds.icon_sca_expired
    )

    object ErrorDefault : ScaErrorInfo(
        showClose = true,
        title = ResourceIds.error_sca_default_title,
        description = ResourceIds.error_sca_default_description,
        redButtonText = ResourceIds.button_close,
        icon = DalvoniaDrawableIds.icon_sca_error
    )

    /**
     * Reuses the default title and description, but offers cancel instead of close and hides the
     * close control.
     */
    object ErrorBlackListed : ScaErrorInfo(
        showClose = false,
        title = ResourceIds.error_sca_default_title,
        description = ResourceIds.error_sca_default_description,
        redButtonText = ResourceIds.button_cancel,
        icon = DrawableIds.icon_warning
    )

    object ErrorWrongAttemptWarning : ScaErrorInfo(
        showClose = true,
        title = ResourceIds.error_sca_wrong_attempt_title,
        description = ResourceIds.error_sca_wrong_attempt_description,
        redButtonText = ResourceIds.button_close,
        icon = DrawableIds.icon_warning

    )

    /**
     * The only object with no icon. Its button uses lbl_accept rather than button_accept.
     */
    object ErrorNoIcon : ScaErrorInfo(
        showClose = true,
        title = ResourceIds.error_sca_no_icon_title,
        description = ResourceIds.error_sca_no_icon_description,
        redButtonText = ResourceIds.lbl_accept,
        icon = null
    )

    companion object {
        // Compares the model for equality against CoreScaErrorModel values. Null and any other
        // model, BlackList included, fall back to ErrorServiceFault. For example, Wrong gives
        // ErrorWrongAttempt, which shows the close control.
        fun fromModel(scaErrorModel: ScaErrorModel?): ScaErrorInfo = when (scaErrorModel) {
            CoreScaErrorModel.TemporaryBlocked ->
                ErrorTemporarilyBlocked
            CoreScaErrorModel.Blocked ->
                ErrorBlocked
            CoreScaErrorModel.Wrong ->
                ErrorWrongAttempt
            CoreScaErrorModel.ServiceFault ->
                ErrorServiceFault
            CoreScaErrorModel.Expired ->
                ErrorExpired
            else ->
                ErrorServiceFault
        }

        // Also recognises BlackList, and maps Wrong and ServiceFault to the warning and default
        // objects. TemporaryBlocked is not matched here, so it falls back to ErrorDefault, as do
        // null and any other model.
        fun fromModelWithBlackList(scaErrorModel: ScaErrorModel?): ScaErrorInfo = when (scaErrorModel) {
            CoreScaErrorModel.BlackList ->
                ErrorBlackListed
            CoreScaErrorModel.Blocked ->
                ErrorBlocked
            CoreScaErrorModel.Wrong ->
                ErrorWrongAttemptWarning
            CoreScaErrorModel.ServiceFault ->
                ErrorDefault
            CoreScaErrorModel.Expired ->
                ErrorExpired
            else ->
                ErrorDefault
        }
    }
}
