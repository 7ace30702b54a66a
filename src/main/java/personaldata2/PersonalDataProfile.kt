package personaldata2

/**
 * Mutable profile holder where every field defaults to null and isKidUser to false, so a
 * no-argument instance is valid.
 */
open class PersonalDataProfile(
    var name: String? = null,
    var address: List<String?>? = null,
    var document: String? = null,
    var documentType: String? = null,
    var birthDate: PersonalDataValue? = null,
    var tel: String? = null,
    var email: String? = null,
    var isKidUser: Boolean = false,
)
