/*
 * Identity contract shared by the personal-data entries: a string id and a display name.
 */
package personaldata

interface PersonalDataIdentifiable {

    fun getId(): String

    fun getName(): CharSequence

}
