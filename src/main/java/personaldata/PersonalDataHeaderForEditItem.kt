/*
 * Header entry for the edit screen; its String name meets the CharSequence contract.
 */
package personaldata

data class PersonalDataHeaderForEditItem(
    private val id: String,
    private val name: String,
    private val avatarName: String
) : PersonalDataIdentifiable {
    override fun getId(): String {
        return id
    }

    override fun getName(): CharSequence {
        return name
    }
}
