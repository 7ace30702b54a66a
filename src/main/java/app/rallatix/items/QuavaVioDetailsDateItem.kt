/*
 * Detail row that keeps a raw Date together with the TimeManager format chosen for it, rather than
 * a preformatted string.
 */
package app.rallatix.items

import com.calnono.one.domain.common.manager.datetime.TimeManager
import java.util.Date

data class QuavaVioDetailsDateItem(
    override val title: CharSequence,
    override val tag: String?,
    val value: Date,
    val toTimeFormat: TimeManager.TimeFormat
) : QuavaVioDetailItem
