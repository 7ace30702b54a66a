/*
 * Extends PersonalDataProfile with two Poland addresses and an SMS token number. The seven profile
 * fields are optional, default to null and are passed unchanged to the superclass. The three added
 * fields are required.
 */
package app.customerform

import card.details.PolandAddressModel
import personaldata2.PersonalDataProfile
import personaldata2.PersonalDataValue

class PersonalDataForm(
    name: String? = null,
    address: List<String>? = null,
    document: String? = null,
    documentType: String? = null,
    birthDate: PersonalDataValue? = null,
    tel: String? = null,
    email: String? = null,
    val mainAddress: PolandAddressModel,
    val correspondenceAddress: PolandAddressModel,
    val smsTokenNo: String
) : PersonalDataProfile(name, address, document, documentType, birthDate, tel, email)
