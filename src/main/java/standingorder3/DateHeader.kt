/*
 * Wraps a date label used as the grouping key for standing order lists.
 */
package standingorder3

import annotations.TypeMarker

@TypeMarker
@JvmInline
value class DateHeader(val label: String)
