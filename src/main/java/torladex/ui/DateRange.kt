/*
 * Adds an optional start and end Calendar to the inherited text fields.
 */
package torladex.ui

import java.util.Calendar

class DateRange : BaseTextState() {
    var startDate: Calendar? = null
    var endDate: Calendar? = null
}
