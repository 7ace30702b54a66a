/*
 * Turns the data-response DTO tree into domain models, level by level: products, then contracts,
 * then operations, and for each operation its state, optional shortcut info and optional details.
 * Only toProductsResponse is public; every other function is private and reached from it through
 * map or a safe call. Optional DTO branches stay null in the model and are not given defaults.
 * Links are reduced to their href strings. The three enum mappers are `when` expressions with no
 * else branch, so a new DTO constant stops compilation until it is mapped.
 */
package app.talnera.mapper

import com.calnono.one.talnera.data.dto.common.TalneraGroupReferenceDTO
import com.calnono.one.talnera.data.dto.common.TalneraProductTypeDTO
import com.calnono.one.talnera.data.dto.response.TalneraContractDTO
import com.calnono.one.talnera.data.dto.response.TalneraDataParameterDTO
import com.calnono.one.talnera.data.dto.response.TalneraDataResponseDTO
import com.calnono.one.talnera.data.dto.response.TalneraOperationActionDTO
import com.calnono.one.talnera.data.dto.response.TalneraOperationActionUrlDataDTO
import com.calnono.one.talnera.data.dto.response.TalneraOperationCampaignDTO
import com.calnono.one.talnera.data.dto.response.TalneraOperationDTO
import com.calnono.one.talnera.data.dto.response.TalneraOperationDetailsDTO
import com.calnono.one.talnera.data.dto.response.TalneraOperationInfoDTO
import com.calnono.one.talnera.data.dto.response.TalneraOperationProductStateDescriptionDTO
import com.calnono.one.talnera.data.dto.response.TalneraOperationStateDTO
import com.calnono.one.talnera.data.dto.response.TalneraOperationWebViewActionDTO
import com.calnono.one.talnera.data.dto.response.TalneraProductDTO
import com.calnono.one.talnera.data.dto.response.TalneraShortcutInfoDTO
import com.calnono.one.talnera.domain.model.TalneraGroupReference
import com.calnono.one.talnera.domain.model.TalneraOperationStatusDescriptionType
import com.calnono.one.talnera.domain.model.TalneraProductType
import model.ContractModel
import talnera.model.CampaignDataModel
import talnera.model.CampaignModel
import talnera.model.OperationDetailsModel
import talnera.model.OperationInformationModel
import talnera.model.OperationModel
import talnera.model.OperationStateModel
import eu.pelravex.vas.favourites.ProductModel
import model.ProductsResponseModel
import talnera.model.RenderingActionModel
import talnera.model.ShortcutInfoModel
import talnera.model.URLModel
import talnera.model.WebViewActionModel
import app.shortcut3.toShortcut

/**
 * Each level uses map, so products, contracts and operations keep their response order, and an
 * empty list gives an empty model list.
 */
fun TalneraDataResponseDTO.toProductsResponse() = ProductsResponseModel(
    products.map(TalneraProductDTO::toProduct)
)

private fun TalneraProductDTO.toProduct() = ProductModel(
    productType = productType.toProductType(),
    isCustomized = isCustomized,
    contracts = contracts.map(TalneraContractDTO::toContract)
)

private fun TalneraContractDTO.toContract() = ContractModel(
    contractId = contractId,
    operations = operations.map(TalneraOperationDTO::toOperation)
)

/**
 * operationId goes through toShortcut from app.shortcut3. The state is always mapped, while
 * shortcut info and details are converted only when present and otherwise stay null.
 */
private fun TalneraOperationDTO.toOperation() = OperationModel(
    operationId = operationId.toShortcut(),
    order = order,
    source = source,
    operationState = operationState.toOperationState(),
    shortcutInformation = shortcutInformation?.toShortcutInfo(),
    operationDetails = operationDetails?.toOperationDetails()
)

private fun TalneraOperationStateDTO.toOperationState() = OperationStateModel(
    statusDescription = statusDescription.toStatusDescriptionType()
)

private fun TalneraShortcutInfoDTO.toShortcutInfo() = ShortcutInfoModel(
    groupReference = groupReference.toTalneraGroupReference(),
    talneraPositionDescription = positionDescription
)

/**
 * Each nested object is optional and mapped only when present. The background image link is
 * reduced to its href string, and a missing link gives null.
 */
private fun TalneraOperationDetailsDTO.toOperationDetails() = OperationDetailsModel(
    operationInformation = operationInformation?.toOperationInfo(),
    campaign = campaign?.toCampaign(),
    webViewAction = webViewAction?.toWebViewAction(),
    renderingAction = renderingAction?.toRenderingAction(),
    alternativeBackgroundText = alternativeBackgroundText,
    titleTextColour = titleTextColour,
    template = template,
    backgroundColour = backgroundColour,
    backgroundImageLink = backgroundImageLink?.href,
    campaignOfferRenderingId = campaignOfferRenderingId
)

/**
 * Only the icon's href is kept, and a missing icon gives null.
 */
private fun TalneraOperationInfoDTO.toOperationInfo() =
    OperationInformationModel(icon?.href)

/**
 * A null data list stays null rather than becoming an empty list, so the model still tells
 * "absent" apart from "empty".
 */
private fun TalneraOperationCampaignDTO.toCampaign() = CampaignModel(
    campaignOfferId = campaignOfferId,
    data = data?.map(TalneraDataParameterDTO::toDataParameter)
)

private fun TalneraDataParameterDTO.toDataParameter() =
    CampaignDataModel(key, this.value)

/**
 * additionalData is read without a safe call, and only its inner data list is optional. The list
 * entries reuse toDataParameter, so web-view data and campaign data share CampaignDataModel.
 */
private fun TalneraOperationWebViewActionDTO.toWebViewAction() = WebViewActionModel(
    additionalData = additionalData.data?.map(TalneraDataParameterDTO::toDataParameter)
)

/**
 * Several fields are renamed here: renderingTypeCode becomes renderType, useCaseName becomes
 * useCaseId, and the file's name becomes iconManifest. A null urls list stays null.
 */
private fun TalneraOperationActionDTO.toRenderingAction() = RenderingActionModel(
    renderType = this.renderingTypeCode,
    title = this.title,
    topTitle = this.topTitle,
    useCaseId = this.useCaseName,
    urls = this.urls?.map(TalneraOperationActionUrlDataDTO::toUrlData),
    iconManifest = this.file?.name,
    httpMethod = httpMethod
)

/**
 * As with the other links, url is reduced to its href, or null when absent.
 */
private fun TalneraOperationActionUrlDataDTO.toUrlData() = URLModel(
    url = url?.href, useCode = useCode, useDescription = useDescription
)

/**
 * Most constants map by name, but FREQUENT_OPERATIONS maps to FREQUENT_OPERATIONS_GP, the reverse
 * of toProductTypeDTO in the request mapper.
 */
private fun TalneraProductTypeDTO.toProductType(): TalneraProductType =
    when (this) {
        TalneraProductTypeDTO.ACCOUNTS -> TalneraProductType.ACCOUNTS
        TalneraProductTypeDTO.PRIVATE_MENU -> TalneraProductType.PRIVATE_MENU
        TalneraProductTypeDTO.FREQUENT_OPERATIONS -> TalneraProductType.FREQUENT_OPERATIONS_GP
    }

/**
 * Drops the PRODUCT_STATE_ prefix, so for example PRODUCT_STATE_HIDDEN becomes HIDDEN.
 */
private fun TalneraOperationProductStateDescriptionDTO.toStatusDescriptionType() =
    when (this) {
        TalneraOperationProductStateDescriptionDTO.PRODUCT_STATE_ENABLED -> TalneraOperationStatusDescriptionType.ENABLED
        TalneraOperationProductStateDescriptionDTO.PRODUCT_STATE_DISABLED -> TalneraOperationStatusDescriptionType.DISABLED
        TalneraOperationProductStateDescriptionDTO.PRODUCT_STATE_HIDDEN -> TalneraOperationStatusDescriptionType.HIDDEN
    }

/**
 * One-to-one by name, mirrored by toGroupReferenceDTO in the request mapper.
 */
private fun TalneraGroupReferenceDTO.toTalneraGroupReference() =
    when (this) {
        TalneraGroupReferenceDTO.HPC -> TalneraGroupReference.HPC
        TalneraGroupReferenceDTO.HPB -> TalneraGroupReference.HPB
        TalneraGroupReferenceDTO.HPS -> TalneraGroupReference.HPS
        TalneraGroupReferenceDTO.PRIVATE_MENU -> TalneraGroupReference.PRIVATE_MENU
        TalneraGroupReferenceDTO.CTA -> TalneraGroupReference.CTA
    }
