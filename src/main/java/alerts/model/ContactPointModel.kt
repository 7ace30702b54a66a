/*
 * Optional phone and email targets for a notification.
 */
package alerts.model

data class ContactPointModel(
    val phoneAddress: PhoneAddressModel? = null,
    val electronicAddress: EmailContact? = null,
)
