/*
 * Turns a customer's personal data profile into the ordered list of rows shown on the personal
 * data screen, each labelled with a localized string. loadOffers asks the injected context
 * provider which customer context is selected and treats MINI_COMPANY and COMPANY as a company.
 * That flag switches the correspondence address, phone and email rows between read-only
 * information rows and action rows that open a web view. Values are formatted by the helpers at
 * the end of the class, two of which override OfferListSource members.
 */
package customer.personaldata

import card.details.PolandAddressModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.GetPersonalDataOffersUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesBinding
import app.customer.context.CustomerContextProvider
import app.customerform.PersonalDataForm
import app.personaldata.display.OfferListSource
import injection.config.AppScope
import app.personalarea.list.PersonalDataActionItem
import app.personalarea.list.PersonalDataEditItem
import app.personalarea.list.PersonalDataInformationItem
import app.personalarea.list.PersonalDataItem
import personaldata.model.CorrespondenceAddress
import personaldata.model.TelephoneForSms
import app.settings.model.AddressRow
import app.settings.model.AliasRow
import app.settings.model.BirthdateRow
import app.settings.model.DocumentPersonalDataItem
import app.settings.model.EmailPersonalDataItem
import app.settings.model.NamePersonalDataItem
import app.settings.model.TelephoneRow
import personaldata2.PersonalDataProfile
import app.resources5.LocalizedStrings
import resources.StringIds
import app.core.result.getOrNull
import app.strings.LocalizedText
import app.common.view.maskDigitsKeepingTail
import viewutils.toDisplayText
import java.util.Locale

@AppScope
@ContributesBinding(AppScope::class)
class PersonalDataItemsMapper(private val customerRepository: CustomerContextProvider) :
    OfferListSource {

    override val maxOffers: Int
        get() = StringIds.personalDataTitle

    /**
     * Builds a fresh list on every call. The list is empty when personalData is null; otherwise it
     * holds at most one row per present field.
     */
    override fun loadOffers(
        alias: String?,
        personalData: PersonalDataProfile?,
        offers: GetPersonalDataOffersUseCase.PersonalDataOffers?,
        timeManager: TimeManager,
        stringLoader: LocalizedStrings
    ): List<PersonalDataItem> {
        val items = mutableListOf<PersonalDataItem>()

        // Rows are appended in a fixed order: alias, name, main address, correspondence address,
        // document, birth date, phone, SMS phone, email. Each row is skipped when its value is
        // null.
        if (personalData != null) {
            // The personal data handed to this mapper is always the form model
            personalData as PersonalDataForm
            // isCompany is false if getOrNull yields null, if no context is selected, or if the
            // selected type is anything other than MINI_COMPANY or COMPANY.
            val customerState = customerRepository.fetchContextList().getOrNull()
            val contextType = customerState?.find { it.isSelected }?.type
            val isCompany =
                contextType in listOf(ContextTypeModel.MINI_COMPANY, ContextTypeModel.COMPANY)

            // The alias comes from the parameter, not the profile, yet it only appears when a
            // profile exists. It is the only row built as an editable item.
            alias?.let {
                items.add(
                    PersonalDataEditItem(
                        stringLoader.getString(StringIds.customName),
                        it,
                        AliasRow()
                    )
                )
            }
            personalData.name?.let {
                items.add(
                    PersonalDataInformationItem(
                        stringLoader.getString(StringIds.customName2),
                        it,
                        NamePersonalDataItem()
                    )
                )
            }
            personalData.mainAddress?.let {
                items.add(
                    PersonalDataInformationItem(
                        stringLoader.getString(StringIds.customPldbService1),
                        formatAddress(it),
                        AddressRow()
                    )
                )
            }
            // Companies see the correspondence address read-only. Other customers get an action
            // row that opens the PERSONAL_CHANGE_ADDRESS web view.
            personalData.correspondenceAddress?.let {
                if (isCompany) {
                    items.add(
                        PersonalDataInformationItem(
                            stringLoader.getString(StringIds.customPldbService2),
                            formatAddress(it),
                            CorrespondenceAddress()
                        )
                    )
                } else {
                    items.add(
                        PersonalDataActionItem(
                            stringLoader.getString(StringIds.customPldbService2),
                            formatAddress(it),
                            CorrespondenceAddress(),
                            PolandWebViewNavigation.PERSONAL_CHANGE_ADDRESS,
                            true
                        )
                    )
                }
            }
            // resolveStatusLabel returns a pair: a string id for the label and the text to show. A
            // null documentType is passed as an empty string. The offer id and its companion value
            // stay null when offers or documentOffer is null.
            personalData.document?.let {
                val status =
                    resolveStatusLabel((personalData as PersonalDataForm).documentType ?: "", it)

                items.add(
                    PersonalDataInformationItem(
                        stringLoader.getString(status.first),
                        status.second,
                        DocumentPersonalDataItem(),
                        offers?.documentOffer?.first?.id,
                        offers?.documentOffer?.second
                    )
                )
            }
            // The birth date is first turned into text by formatDateValue using the time manager
            // and strings, then passed through formatDate.
            personalData.birthDate?.let {
                items.add(
                    PersonalDataInformationItem(
                        stringLoader.getString(StringIds.customNoTamper),
                        formatDate(formatDateValue(it, timeManager, stringLoader)),
                        BirthdateRow()
                    )
                )
            }
            // Same company split as the correspondence address. The number is shown masked through
            // formatPhoneNumber.
            personalData.tel?.let {
                if (isCompany) {
                    items.add(
                        PersonalDataInformationItem(
                            stringLoader.getString(StringIds.customPldbService3),
                            formatPhoneNumber(it),
                            TelephoneRow()
                        )
                    )
                } else {
                    items.add(
                        PersonalDataActionItem(
                            stringLoader.getString(StringIds.customPldbService3),
                            formatPhoneNumber(it),
                            TelephoneRow(),
                            PolandWebViewNavigation.PERSONAL_CHANGE_ADDRESS,
                            true
                        )
                    )
                }
            }
            // The SMS token number is always read-only, whatever the context type, and is masked
            // the same way as the phone.
            personalData.smsTokenNo?.let {
                items.add(
                    PersonalDataInformationItem(
                        stringLoader.getString(StringIds.customPldbService4),
                        formatPhoneNumber(it),
                        TelephoneForSms()
                    )
                )
            }
            personalData.email?.let {
                val toDisplay =
                    if (it.isBlank()) LocalizedText(StringIds.customInputText2).resolve(
                        stringLoader
                    ).toString() else normalizeEmail(it)

                if (isCompany) {
                    items.add(
                        PersonalDataInformationItem(
                            stringLoader.getString(StringIds.customFormRow23),
                            toDisplay,
                            EmailPersonalDataItem()
                        )
                    )
                } else {
                    items.add(
                        PersonalDataActionItem(
                            stringLoader.getString(StringIds.customFormRow23),
                            toDisplay,
                            EmailPersonalDataItem(),
                            PolandWebViewNavigation.PERSONAL_CHANGE_ADDRESS,
                            true
                        )
                    )
                }
            }
        }

        return items
    }

    /**
     * Locale.ROOT keeps the lowercasing independent of the device language, so rules such as the
     * Turkish dotless i do not change the letters.
     */
    override fun normalizeEmail(email: String): String = email.lowercase(Locale.ROOT)

    fun formatAddress(address: PolandAddressModel): String {
        // The country is appended only for a non-empty code, and its name comes from
        // displayCountry in the default locale. For example, code "PL" on an English device adds
        // ", Poland", so "Main 5 00-001 Warsaw" becomes "Main 5 00-001 Warsaw, Poland" before
        // toDisplayText.
        val country =
            if (!address.countryCode.isNullOrEmpty()) ", " + Locale("", address.countryCode).displayCountry else ""
        return "${address.street} ${address.houseNumber} ${address.postCode} ${address.city}$country".toDisplayText()
    }

    /**
     * Takes the superclass's formatting and passes the result through maskDigitsKeepingTail(3).
     * Both the phone and the SMS token rows use it.
     */
    override fun formatPhoneNumber(tel: String): String =
        super.formatPhoneNumber(tel).maskDigitsKeepingTail(3)
}
