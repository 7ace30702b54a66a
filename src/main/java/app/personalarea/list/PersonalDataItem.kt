/*
 * Base type for personal-area rows. PersonalDataAdapter selects rows by checking their concrete
 * subtype.
 */
package app.personalarea.list

interface PersonalDataItem {
    val title: CharSequence
}
