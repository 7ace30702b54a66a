/*
 * Extension functions that turn a customer model into the personal data form, building each form
 * address from a customer address field by field.
 */
package app.customer.mapping

import app.customer.CustomerModel
import app.customerform.PersonalDataForm
import card.details.PolandAddressModel

fun CustomerModel.Address.toContextDto(): PolandAddressModel {
    return PolandAddressModel(
        name = this.name,
        city = this.city,
        street = this.street,
        propertyNo = this.propertyNo,
        zip = this.zip,
        countryISO = this.countryCode,
        countryCode = this.countryCodeISO,
        country = this.country,
        voivodship = this.voivodship
    )
}

 fun CustomerModel.toCustomerDto(): PersonalDataForm {
    return PersonalDataForm(
        name = "${this.firstName} ${this.lastName}",
        tel = this.contactData.phone.number,
        email = this.contactData.email,
        mainAddress = this.address.toContextDto(),
        correspondenceAddress = this.correspondenceAddress.toContextDto(),
        smsTokenNo = this.smsTokenNo

    )
}
