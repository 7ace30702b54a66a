package personaldata2

import java.util.Date

/**
 * A personal data field's value (the profile's birth date): a date, shown in the DD7MM7YYYY
 * format, or a text shown as it is.
 */
sealed class PersonalDataValue {
    data class DateValue(val value: Date) : PersonalDataValue()
    data class TextValue(val value: String) : PersonalDataValue()
}
