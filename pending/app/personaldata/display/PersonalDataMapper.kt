/*
 * Turns a user's alias and unified personal data into the flat list of header, section and field
 * items for the personal data edit screen, with localized labels and per-section tracking data.
 * buildSections delegates to PersonalDataMapping.buildItems, which calls back into the mapper's
 * sectionTitle, sectionSubtitle and fieldLabel. An implementation that overrides those three
 * therefore changes the labels in the built list. By default each of those three resolves a
 * section or field type to a string resource through LocalizedStrings, and unmapped types fall
 * back to an empty string.
 */
package app.personaldata.display

import app.resources5.LocalizedStrings
import app.resources5.R
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.personalarea.domain.personaldata.model.DataManagementFieldType
import com.calnono.one.personalarea.domain.personaldata.model.DataManagementSectionType
import com.calnono.one.personalarea.domain.personaldata.model.UnifiedPersonalDataModel
import com.calnono.one.personalarea.ui.feature.personaldata.tracker.PersonalDataTrackerTag.PersonalDataManagement.EventName
import personaldata.PersonalDataHeaderForEditItem
import personaldata.PersonalDataIdentifiable
import personaldata.PersonalDataSectionContentForEditItem
import personaldata.PersonalDataSectionForEditItem
import personaldata.PersonalDataSectionMetrics
import personaldata.PersonalDataTrackingEvent
import user.UserDataModel

interface PersonalDataMapper {
    fun getSpanCount(): Int

    /**
     * The returned pair feeds the header item built by buildItems: first becomes both its id and
     * its title, second becomes its content, and null means no header is built.
     */
    fun buildAlias(userData: UserDataModel): Pair<String, String>?

    fun buildSections(
        alias: Pair<String, String>?,
        personalData: UnifiedPersonalDataModel?,
        offers: Map<GartaZaLocation, Offer?>,
        timeManager: TimeManager,
        stringLoader: LocalizedStrings,
        onClickLabel: (PersonalDataIdentifiable) -> Unit,
        onArrowClick: (String) -> Unit,
    ): List<PersonalDataIdentifiable> = PersonalDataMapping.buildItems(
        this,
        alias,
        personalData,
        offers,
        timeManager,
        stringLoader,
        onClickLabel,
        onArrowClick
    )

    fun getOfferLocations(): Set<GartaZaLocation>
    /**
     * buildItems reads each section's name through this method, so overriding it renames sections
     * in the built list.
     */
    fun sectionTitle(
        section: DataManagementSectionType,
        stringLoader: LocalizedStrings,
    ): CharSequence = PersonalDataMapping.sectionLabel(this, section, stringLoader)

    /**
     * buildItems uses this as each section's editableLabel.
     */
    fun sectionSubtitle(
        section: DataManagementSectionType,
        stringLoader: LocalizedStrings,
    ): CharSequence = PersonalDataMapping.sectionDescription(this, section, stringLoader)

    /**
     * buildItems passes the enclosing section along with the field type, because a field's label
     * can depend on its section.
     */
    fun fieldLabel(
        section: DataManagementSectionType,
        name: DataManagementFieldType,
        stringLoader: LocalizedStrings,
    ): CharSequence = PersonalDataMapping.fieldLabel(this, section, name, stringLoader)

    /**
     * Stateless object holding the default mapping logic. Every function takes the mapper
     * explicitly, so buildItems can route its label lookups through the interface and any
     * overrides.
     */
    object PersonalDataMapping {
        // Builds the list in a fixed order: the optional alias header first, then one section item
        // per personalData entry in iteration order, each carrying its field items. Example: an
        // alias pair ("A", "B") plus two sections gives three items: a header with id and title
        // "A" and content "B", then the first section expanded and the second collapsed. With both
        // alias and personalData null the result is empty. A section with no data items is still
        // emitted, with an empty dataItems list.
        fun buildItems(
            mapper: PersonalDataMapper,
            alias: Pair<String, String>?,
            personalData: UnifiedPersonalDataModel?,
            offers: Map<GartaZaLocation, Offer?>,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
            onClickLabel: (PersonalDataIdentifiable) -> Unit,
            onArrowClick: (String) -> Unit,
        ): List<PersonalDataIdentifiable> {
            // A new list is created on every call, so results are never shared between calls.
            val items = mutableListOf<PersonalDataIdentifiable>()

            // Added before any section, so the header, when present, is always the first item.
            alias?.let {
                items += PersonalDataHeaderForEditItem(
                    id = it.first,
                    title = it.first,
                    content = it.second
                )
            }

            // index counts positions in personalData, not in items, so the first section is
            // expanded by default whether or not a header comes before it.
            personalData?.forEachIndexed { index, item ->
                items += PersonalDataSectionForEditItem(
                    id = item.id,
                    name = mapper.sectionTitle(item.section, stringLoader),
                    url = item.url,
                    editable = item.isEditable,
                    dataItems = item.dataItems.map {
                        // Each field label comes from mapper.fieldLabel with the enclosing
                        // section, which matters for PHONE_FIELD. onClick forwards the clicked
                        // item to onClickLabel unchanged.
                        PersonalDataSectionContentForEditItem(
                            id = it.id,
                            name = mapper.fieldLabel(item.section, it.fieldType, stringLoader),
                            value = it.value,
                            url = it.url,
                            editable = it.isEditable,
                            onClick = { data -> onClickLabel(data) }
                        )
                    },
                    showChevron = true,
                    isExpandedByDefault = index == 0,
                    editableLabel = mapper.sectionSubtitle(item.section, stringLoader),
                    metrics = trackingEvents(mapper, item.section),
                    onEditClick = { onClickLabel(it) },
                    onChevronClick = { onArrowClick(it.id) }
                )
            }

            return items
        }

        // Gives view and edit tracking events for five section types and null for any other
        // section. Every view event uses the CLICK_ELEMENT event name and every edit event uses
        // the EDIT name; only the literal tag tells the sections apart. Example: ADDRESSES yields
        // the tags "view address" and "edit address".
        private fun trackingEvents(
            mapper: PersonalDataMapper,
            section: DataManagementSectionType
        ): PersonalDataSectionMetrics? {
            return when (section) {
                DataManagementSectionType.MULTICHANNEL_CONTRACT -> PersonalDataSectionMetrics(
                    trackingEventView = PersonalDataTrackingEvent(
                        name = EventName.CLICK_ELEMENT.eventName,
                        tag = "click multichannel data"
                    ),
                    trackingEventEdit = PersonalDataTrackingEvent(
                        name = EventName.EDIT.eventName,
                        tag = "edit multichannel data"
                    )
                )
                DataManagementSectionType.CUSTOMER_PERSONAL_DATA -> PersonalDataSectionMetrics(
                    trackingEventView = PersonalDataTrackingEvent(
                        name = EventName.CLICK_ELEMENT.eventName,
                        tag = "view personal data"
                    ),
                    trackingEventEdit = PersonalDataTrackingEvent(
                        name = EventName.EDIT.eventName,
                        tag = "edit personal data"
                    )
                )
                DataManagementSectionType.PREFERRED_CONTACT_DETAILS -> PersonalDataSectionMetrics(
                    trackingEventView = PersonalDataTrackingEvent(
                        name = EventName.CLICK_ELEMENT.eventName,
                        tag = "view contact data"
                    ),
                    trackingEventEdit = PersonalDataTrackingEvent(
                        name = EventName.EDIT.eventName,
                        tag = "edit contact data"
                    )
                )
                DataManagementSectionType.ADDRESSES -> PersonalDataSectionMetrics(
                    trackingEventView = PersonalDataTrackingEvent(
                        name = EventName.CLICK_ELEMENT.eventName,
                        tag = "view address"
                    ),
                    trackingEventEdit = PersonalDataTrackingEvent(
                        name = EventName.EDIT.eventName,
                        tag = "edit address"
                    )
                )
                DataManagementSectionType.EMPLOYMENT_INFO_DATA -> PersonalDataSectionMetrics(
                    trackingEventView = PersonalDataTrackingEvent(
                        name = EventName.CLICK_ELEMENT.eventName,
                        tag = "view professional data"
                    ),
                    trackingEventEdit = PersonalDataTrackingEvent(
                        name = EventName.EDIT.eventName,
                        tag = "edit professional data"
                    )
                )
                else -> null
            }
        }

        // Maps the five known section types to their title resources. Any other type yields an
        // empty string rather than failing, so an unmapped section still appears, with a blank
        // name.
        fun sectionLabel(
            mapper: PersonalDataMapper,
            type: DataManagementSectionType,
            stringLoader: LocalizedStrings,
        ): CharSequence = when (type) {
            DataManagementSectionType.CUSTOMER_PERSONAL_DATA -> {
                stringLoader.getString(R.string.personaldata_otherservices_personal_data_section_title)
            }
            DataManagementSectionType.PREFERRED_CONTACT_DETAILS -> {
                stringLoader.getString(R.string.personaldata_otherservices_contactdata_section_title)
            }
            DataManagementSectionType.ADDRESSES -> {
                stringLoader.getString(R.string.personaldata_otherservices_addresses_section_title)
            }
            DataManagementSectionType.MULTICHANNEL_CONTRACT -> {
                stringLoader.getString(R.string.personaldata_otherservices_multichannel_data_section_title)
            }
            DataManagementSectionType.EMPLOYMENT_INFO_DATA -> {
                stringLoader.getString(R.string.personaldata_otherservices_professional_data_section_title)
            }
            else -> ""
        }

        // Covers the same five section types as sectionLabel but resolves their subtext resources.
        // Other types give an empty string.
        fun sectionDescription(
            mapper: PersonalDataMapper,
            type: DataManagementSectionType,
            stringLoader: LocalizedStrings,
        ): CharSequence = when (type) {
            DataManagementSectionType.CUSTOMER_PERSONAL_DATA -> {
                stringLoader.getString(R.string.personaldata_otherservices_personal_data_section_subtext)
            }
            DataManagementSectionType.PREFERRED_CONTACT_DETAILS -> {
                stringLoader.getString(R.string.personaldata_otherservices_contacdata_section_subtext)
            }
            DataManagementSectionType.ADDRESSES -> {
                stringLoader.getString(R.string.personaldata_otherservices_addresses_section_subtext)
            }
            DataManagementSectionType.EMPLOYMENT_INFO_DATA -> {
                stringLoader.getString(R.string.personaldata_otherservices_professionaldata_section_subtext)
            }
            DataManagementSectionType.MULTICHANNEL_CONTRACT -> {
                stringLoader.getString(R.string.personaldata_otherservices_multichannel_data_section_subtext)
            }
            else -> {
                ""
            }
        }

        // Dispatches on the field type's group to the personal, contact, address or employment
        // label table. The section is consulted only for PHONE_FIELD, whose label differs by
        // section. LIMIT_FIELD resolves directly, and any unlisted field type gives an empty
        // string. Each group lists exactly the types its helper handles. A type added to a group
        // here without a matching branch in its helper falls to that helper's empty string.
        fun fieldLabel(
            mapper: PersonalDataMapper,
            section: DataManagementSectionType,
            fieldType: DataManagementFieldType,
            stringLoader: LocalizedStrings,
        ): CharSequence = when (fieldType) {
            DataManagementFieldType.FULL_NAME_FIELD,
            DataManagementFieldType.GENDER_DESC_FIELD,
            DataManagementFieldType.TAX_NUMBER_FIELD,
            DataManagementFieldType.DATE_BIRTH_FIELD,
            DataManagementFieldType.PLACE_BIRTH_FIELD,
            DataManagementFieldType.TYPE_DOCUMENT_FIELD,
            DataManagementFieldType.COUNTRY_NATIONALITY_FIELD,
            DataManagementFieldType.PROVINCE_BIRTH_FIELD,
            DataManagementFieldType.TOWN_BIRTH_FIELD,
            DataManagementFieldType.PREFERRED_LANGUAGE_FIELD,
            DataManagementFieldType.STUDIES_FIELD,
            DataManagementFieldType.CIVIL_STATUS_FIELD,
            DataManagementFieldType.CIVIL_STATUS_DOC_DATE_FIELD,
            DataManagementFieldType.DOCUMENT_TYPE_CODE_FIELD -> {
                personalFieldLabel(mapper, fieldType, stringLoader)
            }
            DataManagementFieldType.MOBILE_FIELD,
            DataManagementFieldType.EMAIL_FIELD,
            DataManagementFieldType.OTHER_MOBILE_FIELD,
            DataManagementFieldType.PREFERRED_MOBILE_FIELD,
            DataManagementFieldType.OTHER_EMAIL_FIELD -> {
                contactFieldLabel(mapper, fieldType, stringLoader)
            }
            DataManagementFieldType.TAX_RESIDENCE_COUNTRY_FIELD,
            DataManagementFieldType.MAIN_ADDRESS_FIELD,
            DataManagementFieldType.COUNTRY_RESIDENCE_FIELD,
            DataManagementFieldType.OTHER_ADDRESS_FIELD,
            DataManagementFieldType.FULL_ADDRESS_FIELD,
            DataManagementFieldType.COUNTRY -> {
                addressFieldLabel(mapper, fieldType, stringLoader)
            }
            DataManagementFieldType.EMPLOYER_CATEGORY_FIELD,
            DataManagementFieldType.CATEGORY_FIELD,
            DataManagementFieldType.ECONOMIC_ACTIVITY_FIELD,
            DataManagementFieldType.CATEGORY_CODE_FIELD,
            DataManagementFieldType.SUB_ACTIVITY_CODE_FIELD,
            DataManagementFieldType.PROFESSION_FIELD,
            DataManagementFieldType.CIF_DOCUMENT_FIELD,
            DataManagementFieldType.LEVEL_INCOME_FIELD,
            DataManagementFieldType.EMPLOYER_NAME_FIELD -> {
                employmentFieldLabel(mapper, fieldType, stringLoader)
            }
            // LIMIT_FIELD belongs to no group and resolves the multichannel limit title directly.
            DataManagementFieldType.LIMIT_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_multichannel_data_label_limit_field_title
            )
            // Example: PHONE_FIELD inside MULTICHANNEL_CONTRACT gets the multichannel phone title.
            // The same field in ADDRESSES, or in any other section, gets the contact-data phone
            // title.
            DataManagementFieldType.PHONE_FIELD -> phoneLabel(mapper, section, stringLoader)
            else -> ""
        }

        // Resolves the fourteen personal-data field types routed here by fieldLabel, each by a
        // direct resource lookup with no formatting.
        private fun personalFieldLabel(
            mapper: PersonalDataMapper,
            type: DataManagementFieldType,
            stringLoader: LocalizedStrings,
        ): CharSequence = when (type) {
            DataManagementFieldType.FULL_NAME_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_full_name_field_title
            )
            DataManagementFieldType.GENDER_DESC_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_gender_desc_field_title
            )
            DataManagementFieldType.TAX_NUMBER_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_tax_number_field_title
            )
            DataManagementFieldType.DATE_BIRTH_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_dob_field_title
            )
            DataManagementFieldType.PLACE_BIRTH_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_place_birth_field_title
            )
            // TYPE_DOCUMENT_FIELD resolves the same resource as TAX_NUMBER_FIELD, so editing that
            // string changes both labels.
            DataManagementFieldType.TYPE_DOCUMENT_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_tax_number_field_title
            )
            DataManagementFieldType.COUNTRY_NATIONALITY_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_country_nationality_field_title
            )
            DataManagementFieldType.PROVINCE_BIRTH_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_province_field_title
            )
            DataManagementFieldType.TOWN_BIRTH_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_town_field_title
            )
            DataManagementFieldType.PREFERRED_LANGUAGE_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_preferred_language_field_title
            )
            DataManagementFieldType.STUDIES_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_studies_field_title
            )
            DataManagementFieldType.CIVIL_STATUS_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_civil_status_field_title
            )
            DataManagementFieldType.CIVIL_STATUS_DOC_DATE_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_document_date_title
            )
            DataManagementFieldType.DOCUMENT_TYPE_CODE_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_personal_data_label_document_desc_field_title
            )
            else -> ""
        }

        // Resolves the five contact field types. PHONE_FIELD is absent here because its label
        // depends on the section and is handled by phoneLabel.
        private fun contactFieldLabel(
            mapper: PersonalDataMapper,
            type: DataManagementFieldType,
            stringLoader: LocalizedStrings,
        ): CharSequence = when (type) {
            DataManagementFieldType.MOBILE_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_contacdata_label_mobile_title_field
            )
            DataManagementFieldType.EMAIL_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_contacdata_label_email_title_field
            )
            DataManagementFieldType.OTHER_MOBILE_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_contacdata_label_othermobile_title_field
            )
            DataManagementFieldType.PREFERRED_MOBILE_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_contacdata_label_prefermobile_title_field
            )
            DataManagementFieldType.OTHER_EMAIL_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_contacdata_label_otheremail_title_field
            )
            else -> ""
        }

        // Only MULTICHANNEL_CONTRACT gets its own phone title. Every other section falls back to
        // the contact-data phone title, so this function has no empty-string default.
        private fun phoneLabel(
            mapper: PersonalDataMapper,
            type: DataManagementSectionType,
            stringLoader: LocalizedStrings,
        ): CharSequence = when (type) {
            DataManagementSectionType.MULTICHANNEL_CONTRACT -> {
                stringLoader.getString(R.string.personaldata_otherservices_multichannel_data_label_phone_field_title)
            }
            else -> stringLoader.getString(R.string.personaldata_otherservices_contacdata_label_phone_field_title)
        }

        // Resolves the six address field types routed here by fieldLabel to their title resources.
        private fun addressFieldLabel(
            mapper: PersonalDataMapper,
            type: DataManagementFieldType,
            stringLoader: LocalizedStrings,
        ): CharSequence = when (type) {
            DataManagementFieldType.TAX_RESIDENCE_COUNTRY_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_addresses_label_tax_domicile_residence_country_title_field
            )
            DataManagementFieldType.MAIN_ADDRESS_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_addresses_label_main_address_title_field
            )
            DataManagementFieldType.OTHER_ADDRESS_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_addresses_label_other_address_title_field
            )
            DataManagementFieldType.COUNTRY_RESIDENCE_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_addresses_label_residence_country_title_field
            )
            DataManagementFieldType.FULL_ADDRESS_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_addresses_label_address_title_field
            )
            // COUNTRY shares the tax domicile residence country resource with
            // TAX_RESIDENCE_COUNTRY_FIELD, so both fields show the same label.
            DataManagementFieldType.COUNTRY -> stringLoader.getString(
                R.string.personaldata_otherservices_addresses_label_tax_domicile_residence_country_title_field
            )
            else -> ""
        }

        // Resolves the nine employment field types routed here by fieldLabel to their title
        // resources; the section plays no part.
        private fun employmentFieldLabel(
            mapper: PersonalDataMapper,
            type: DataManagementFieldType,
            stringLoader: LocalizedStrings,
        ): CharSequence = when (type) {
            DataManagementFieldType.EMPLOYER_CATEGORY_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_professional_data_label_employer_category_field_title
            )
            DataManagementFieldType.CATEGORY_FIELD -> {
                stringLoader.getString(R.string.personaldata_otherservices_professional_data_label_category_field_title)
            }
            DataManagementFieldType.ECONOMIC_ACTIVITY_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_professional_data_label_economic_activity_field_title
            )
            DataManagementFieldType.CATEGORY_CODE_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_professional_data_label_category_activity_field_title
            )
            DataManagementFieldType.SUB_ACTIVITY_CODE_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_professional_data_label_sub_activity_field_title
            )
            DataManagementFieldType.PROFESSION_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_professional_data_label_profession_field_title
            )
            DataManagementFieldType.CIF_DOCUMENT_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_professional_data_label_cif_document_field_title
            )
            DataManagementFieldType.LEVEL_INCOME_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_professional_data_label_level_income_field_title
            )
            DataManagementFieldType.EMPLOYER_NAME_FIELD -> stringLoader.getString(
                R.string.personaldata_otherservices_professional_data_label_name_employer_field_title
            )
            else -> ""
        }
    }
}
