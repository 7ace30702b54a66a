/*
 * Converts FAQ and shortcut transfer objects into the models used elsewhere, using top-level
 * mapping functions. toFaqItem relies on toFaqType to turn the action type string into an enum
 * value. It builds the nested action models only when an action is present.
 */
package faq

import com.calnono.one.lordatix.domain.model.FaqTypeModel
import com.calnono.one.publicfiles.lordatix.model.LordaTixShortcutsDTO
import com.calnono.one.publicfiles.faqs.model.FaqDTO
import lordatix.LordaTixFaqModel
import lordatix.LordaTixShortcutInfoModel
import lordatix.FaqActionDataModel
import lordatix.FaqActionModel

/**
 * Only these exact upper-case strings match; any other string, and null, map to null.
 */
fun toFaqType(type: String?): FaqTypeModel? = when (type) {
    "OFFER" -> FaqTypeModel.OFFER
    "DEEPLINK" -> FaqTypeModel.DEEPLINK
    "WEBVIEW" -> FaqTypeModel.WEBVIEW
    else -> null
}

fun FaqDTO.toFaqItem(): LordaTixFaqModel = LordaTixFaqModel(
    id = id?.toInt() ?: -1,
    question = question,
    answer = answer,
    icon = icon,
    image = image,
    video = video,
    action = action?.let { action ->
        FaqActionModel(
            type = toFaqType(action.type),
            data = FaqActionDataModel(
                idAction = action.data?.id,
                titleLink = action.data?.titleLink,
                title = action.data?.title,
                openUrl = action.data?.openUrl,
                closeUrl = action.data?.closeUrl,
                parameters = action.data?.parameters
            )
        )
    }
)

fun LordaTixShortcutsDTO.toShortcutModel() = LordaTixShortcutInfoModel(
    id = id,
    title = title,
    icon = icon,
    offerId = offerId,
)
