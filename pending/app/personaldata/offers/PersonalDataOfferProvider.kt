/*
 * Poland implementation of PersonalDataMapper, bound into AppScope, for the personal data screen.
 * It builds the display alias from the user data. It extends the base section list with offer
 * items, but only for the DATA_PROTECTION location. The spanCount comes from resources.
 */
package app.personaldata.offers

import injection.config.AppScope
import app.personaldata.display.PersonalDataMapper
import app.resources.ResourceIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.domain.common.extension.toAliasCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.personalarea.domain.personaldata.model.UnifiedPersonalDataModel
import com.calnono.one.personalarea.ui.feature.personaldata.tracker.PersonalDataTrackerTag
import com.calnono.one.pl.personalarea.ui.feature.personaldata.PolandPersonalDataOfferUiData
import com.squareup.anvil.annotations.ContributesBinding
import locations.PersonalAreaLocation.PersonalArea
import personaldata.PersonalDataIdentifiable
import personaldata.PersonalDataSectionOfferItem
import personaldata.PersonalDataTrackingEvent
import user.UserDataModel

@AppScope
@ContributesBinding(AppScope::class)
class PersonalDataOfferProvider : PersonalDataMapper {

    /**
     * Read from ResourceIds on every access rather than cached.
     */
    override val spanCount: Int
        get() = ResourceIds.personalDataSpanCount

    /**
     * Only DATA_PROTECTION is listed, which matches the single location that toOfferUiData maps.
     */
    override val offerLocations: Set<PersonalArea>
        get() = setOf(PersonalArea.DATA_PROTECTION)

    /**
     * Both halves use the same chain: a non-empty alias, otherwise the name through toAliasCase,
     * otherwise "". For example, with alias "" and a null name, the result is ("", "").
     */
    override fun buildAlias(userData: UserDataModel): Pair<String, String> {
        val firstName = userData.alias?.takeIf { it.isNotEmpty() } ?: userData.name?.toAliasCase() ?: ""
        val lastName = userData.alias?.takeIf { it.isNotEmpty() } ?: userData.name?.toAliasCase() ?: ""
        return firstName to lastName
    }

    @Suppress("LongParameterList")
    override fun buildSections(
        alias: Pair<String, String>,
        personalData: UnifiedPersonalDataModel,
        offers: Map<GartaZaLocation, Offer>?,
        timeManager: TimeManager,
        stringLoader: StringLoader,
        onClickLabel: (PersonalDataIdentifiable) -> Unit,
        onArrowClick: (String) -> Unit
    ): MutableList<PersonalDataIdentifiable> {
        // Starts from the default sections built by the PersonalDataMapper super implementation,
        // so offer items are always appended after them.
        val sections = super.buildSections(
            alias = alias,
            personalData = personalData,
            offers = offers,
            timeManager = timeManager,
            stringLoader = stringLoader,
            onClickLabel = onClickLabel,
            onArrowClick = onArrowClick
        )

        // A null offers map adds nothing. Each entry whose location maps to UI data adds one item,
        // in the map's iteration order. Title and description strings are resolved through
        // stringLoader, and clicks forward the item to onClickLabel.
        offers?.forEach { (location, offer) ->
            location.toOfferUiData()?.let { ui ->
                sections.add(
                    PersonalDataSectionOfferItem(
                        name = ui.testTag,
                        title = stringLoader.getString(ui.nameOffer),
                        descriptionLabel = stringLoader.getString(ui.title),
                        description = stringLoader.getString(ui.description),
                        offerId = offer.id,
                        offerLocation = location,
                        trackingEvent = PersonalDataTrackingEvent(
                            eventName = PersonalDataTrackerTag.PersonalDataManagement.EventName.CLICK_ELEMENT.eventName,
                            eventLabel = "click mandatory questionnaire"
                        )
                    ) { item -> onClickLabel(item) }
                )
            }
        }
        return sections
    }

    /**
     * Only PersonalArea.DATA_PROTECTION has UI data. Every other location yields null, so its
     * offer is skipped.
     */
    private fun GartaZaLocation.toOfferUiData(): PolandPersonalDataOfferUiData? = when (this) {
        PersonalArea.DATA_PROTECTION -> PolandPersonalDataOfferUiData.DATA_PROTECTION
        else -> null
    }
}
