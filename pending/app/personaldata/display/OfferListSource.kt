/*
 * Defines a source of personal-data list items built from an alias, a profile and offers. Its
 * default behaviour lives in a nested object whose functions take the implementing instance as
 * their first argument, so an implementation can forward to them. The defaults format values for
 * display and pass strings through unchanged.
 */
package app.personaldata.display

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.GetPersonalDataOffersUseCase
import app.common.kotlin.PairFactory
import app.datetime.formatDateText
import messages.MessageConstants
import personaldata2.PersonalDataProfile
import personaldata2.PersonalDataValue
import app.personalarea.list.PersonalDataItem
import app.resources5.LocalizedStrings
import user.UserDataModel

interface OfferListSource {
    val maxOffers: Int

    fun getUserName(userData: UserDataModel): String
    fun loadOffers(
        alias: String,
        personalData: PersonalDataProfile,
        offers: GetPersonalDataOffersUseCase.PersonalDataOffers,
        timeManager: TimeManager,
        stringLoader: LocalizedStrings
    ): List<PersonalDataItem>

    object OfferListSourceDefaults {
        // A null alias yields an empty string rather than null.
        fun getUserName(instance: OfferListSource, userData: UserDataModel): String =
            userData.alias ?: ""

        fun resolveAlias(instance: OfferListSource, alias: String): String = alias

        fun resolveMessagePair(
            instance: OfferListSource,
            value: String,
            info: String
        ): Pair<Int, String> = PairFactory.create(MessageConstants.DEFAULT_ID, info)

        fun rememberClearable(
            instance: OfferListSource,
            text: String
        ): String = text

        // The when has no else branch, so it compiles only while DateValue and TextValue cover
        // every PersonalDataValue; a new subtype needs a branch here. Dates use the DD7MM7YYYY
        // format.
        fun formatPersonalData(
            instance: OfferListSource,
            value: PersonalDataValue,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings
        ): String = when (value) {
            is PersonalDataValue.DateValue -> formatDateText(
                timeManager,
                value.value,
                TimeManager.TimeFormat.DD7MM7YYYY,
                stringLoader
            )

            is PersonalDataValue.TextValue -> value.value
        }
    }
}
