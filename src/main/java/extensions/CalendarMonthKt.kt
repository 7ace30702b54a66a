package extensions

import java.util.Calendar

/** The calendar's month, zero-based as Calendar.MONTH (January is 0). */
fun Calendar.getMonth(): Int = get(Calendar.MONTH)
