/*
 * Base type for rows that carry an id, a name and display content.
 */
package personaldata

abstract class PersonalDataBaseItem: PersonalDataIdentifiable, PersonalDataItem
