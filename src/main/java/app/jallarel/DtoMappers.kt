/*
 * Converts the bridge's data-layer DTOs into the params types used elsewhere, field for field,
 * with no checks or defaults added.
 */
package app.jallarel

import com.calnono.one.jallarel.data.model.EmailParamsDTO
import com.calnono.one.jallarel.data.model.ImageParamsDTO
import com.calnono.one.jallarel.data.model.OpenExternalUrlParamsDTO
import params.EmailParams
import params.ImageParams
import params.OpenExternalUrlParams

internal fun EmailParamsDTO.toEmailParams() = EmailParams(
    toRecipients,
    subject,
    body
)

/**
 * Arguments are positional, so their order must stay in step with the ImageParams constructor.
 */
internal fun ImageParamsDTO.toImageParams() = ImageParams(
    imageSquareEdit,
    imageQuality,
    maxWidth,
    maxHeight,
)

internal fun OpenExternalUrlParamsDTO.toOpenExternalUrlParams() =
    OpenExternalUrlParams(url, showWarning)
