/*
 * Converts What's New campaign DTOs into UI campaign models for the installed Android app in a
 * given language. toCampaignModels drives the whole path. For each campaign it keeps only slides
 * marked for Android whose version list includes the installed version, localizes each slide and
 * sorts the slides by slideId. It then fills in the localized title, icon and profile types, and
 * finally sorts the campaigns by campaignId. Any language not handled by name falls back to the
 * English fields.
 */
package app.whatsnew

import app.config3.DeviceInfo
import common.utils.toVersionCode
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.WhatsNewContextTypeDTO
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.WhatsNewDTO
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.WhatsNewPlatformDTO
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.WhatsNewSlideDTO
import com.calnono.one.pl.whatsnew.ui.model.WhatsNewCampaignModel
import com.calnono.one.pl.whatsnew.ui.model.WhatsNewContextTypeModel
import com.calnono.one.pl.whatsnew.ui.model.WhatsNewSlideModel
import util.comparison.compareNullable

class WhatsNewMapper(
    private val deviceInfoManager: DeviceInfo
) {

    /**
     * Slides whose platform list lacks Android are dropped.
     */
    private fun filterAndroidSlides(slides: List<WhatsNewSlideDTO>) =
        slides.filter { it.platform.contains(WhatsNewPlatformDTO.Android) }

    // Keeps only slides whose listed app versions include the installed one.
    private fun filterByAppVersion(slides: List<WhatsNewSlideDTO>) = slides
        .filter { slideDTO ->
            slideDTO.androidAppVersions.any {
                // Both sides go through toVersionCode, so the match is on converted codes, not raw
                // strings. A slide with an empty version list never matches and is dropped. The
                // installed version name is fetched again for each listed version.
                deviceInfoManager.getAppVersionName().toVersionCode() == it.toVersionCode()
            }
        }

    private fun getCampaignIcon(whatsNewDTO: WhatsNewDTO, appLanguage: AppLanguage) =
        when (appLanguage) {
            AppLanguage.POLISH -> whatsNewDTO.campaignIconPl
            AppLanguage.RUSSIAN -> whatsNewDTO.campaignIconRu
            AppLanguage.UKRAINIAN -> whatsNewDTO.campaignIconUk
            else -> whatsNewDTO.campaignIconEn
        }

    private fun getCampaignTitle(whatsNewDTO: WhatsNewDTO, appLanguage: AppLanguage) =
        when (appLanguage) {
            AppLanguage.POLISH -> whatsNewDTO.campaignTitlePl
            AppLanguage.RUSSIAN -> whatsNewDTO.campaignTitleRu
            AppLanguage.UKRAINIAN -> whatsNewDTO.campaignTitleUk
            else -> whatsNewDTO.campaignTitleEn
        }

    /**
     * Only the image, tag, texts and button label depend on the language. tagStyle, buttonAction,
     * slide id, version list and the parent campaign id are the same in every branch.
     */
    private fun toSlideModel(
        slide: WhatsNewSlideDTO, appLanguage: AppLanguage, whatsNewDTO: WhatsNewDTO
    ) = when (appLanguage) {
        AppLanguage.POLISH -> WhatsNewSlideModel(
            slideId = slide.slide,
            imageUrl = slide.imageUrlPl,
            tagName = slide.tagPl,
            tagStyle = slide.tagStyle,
            contentTitle = slide.content1Pl,
            contentText = slide.content2Pl,
            buttonLabel = slide.buttonLabelPl,
            buttonActionUrl = slide.buttonAction,
            campaignId = whatsNewDTO.campaign,
            appVersions = slide.androidAppVersions
        )
        AppLanguage.RUSSIAN -> WhatsNewSlideModel(
            slideId = slide.slide,
            imageUrl = slide.imageUrlRu,
            tagName = slide.tagRu,
            tagStyle = slide.tagStyle,
            contentTitle = slide.content1Ru,
            contentText = slide.content2Ru,
            buttonLabel = slide.buttonLabelRu,
            buttonActionUrl = slide.buttonAction,
            campaignId = whatsNewDTO.campaign,
            appVersions = slide.androidAppVersions
        )
        AppLanguage.UKRAINIAN -> WhatsNewSlideModel(
            slideId = slide.slide,
            imageUrl = slide.imageUrlUk,
            tagName = slide.tagUk,
            tagStyle = slide.tagStyle,
            contentTitle = slide.content1Uk,
            contentText = slide.content2Uk,
            buttonLabel = slide.buttonLabelUk,
            buttonActionUrl = slide.buttonAction,
            campaignId = whatsNewDTO.campaign,
            appVersions = slide.androidAppVersions
        )
        else -> WhatsNewSlideModel(
            slideId = slide.slide,
            imageUrl = slide.imageUrlEn,
            tagName = slide.tagEn,
            tagStyle = slide.tagStyle,
            contentTitle = slide.content1En,
            contentText = slide.content2En,
            buttonLabel = slide.buttonLabelEn,
            buttonActionUrl = slide.buttonAction,
            campaignId = whatsNewDTO.campaign,
            appVersions = slide.androidAppVersions
        )
    }

    private fun toContextTypeModels(
        dtos: List<WhatsNewContextTypeDTO>
    ): List<WhatsNewContextTypeModel> {
        return dtos.map { toContextTypeModel(it) }
    }

    /**
     * Slides are filtered, converted and sorted within each campaign before the campaign list
     * itself is sorted. A campaign whose slides are all filtered out is still returned, with an
     * empty slide list, and profileIds stays null when the DTO has none.
     */
    fun toCampaignModels(
        dtos: List<WhatsNewDTO>, appLanguage: AppLanguage
    ): List<WhatsNewCampaignModel> {
        return dtos.map { dto ->
            WhatsNewCampaignModel(
                slides = filterByAppVersion(filterAndroidSlides(dto.slides))
                    .map { slideDTO -> toSlideModel(slideDTO, appLanguage, dto) }
                    .sortedWith(SlideComparator()),
                campaignId = dto.campaign,
                campaignTitle = getCampaignTitle(dto, appLanguage),
                campaignIcon = getCampaignIcon(dto, appLanguage),
                profileIds = dto.profileIds?.let { toContextTypeModels(it) })
        }.sortedWith(CampaignComparator())
    }

    /**
     * Maps each DTO context type to the model value of the same name. Because this when has no
     * else branch, it must list every value of the DTO enum to compile.
     */
    fun toContextTypeModel(dto: WhatsNewContextTypeDTO) = when (dto) {
        WhatsNewContextTypeDTO.INDIVIDUAL -> WhatsNewContextTypeModel.INDIVIDUAL
        WhatsNewContextTypeDTO.PROXY -> WhatsNewContextTypeModel.PROXY
        WhatsNewContextTypeDTO.MINI_COMPANY -> WhatsNewContextTypeModel.MINI_COMPANY
        WhatsNewContextTypeDTO.COMPANY -> WhatsNewContextTypeModel.COMPANY
        WhatsNewContextTypeDTO.KID -> WhatsNewContextTypeModel.KID
    }

    /**
     * Orders slides by slideId through compareNullable, which decides where null ids go.
     */
    class SlideComparator : Comparator<WhatsNewSlideModel> {
        override fun compare(o1: WhatsNewSlideModel, o2: WhatsNewSlideModel) =
            compareNullable(o1.slideId, o2.slideId)
    }

    /**
     * Orders campaigns by campaignId. sortedWith is stable, so campaigns with equal ids keep their
     * incoming order.
     */
    class CampaignComparator : Comparator<WhatsNewCampaignModel> {
        override fun compare(o1: WhatsNewCampaignModel, o2: WhatsNewCampaignModel) =
            compareNullable(
                o1.campaignId, o2.campaignId)
    }
}
