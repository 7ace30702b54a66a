/*
 * Turns a recurring transfer's periodicity and dates into the localized texts held by
 * SendDateInfo. Implementers supply the string loader and the time manager. The single default
 * method maps the periodicity to a label resource and formats the dates with one fixed pattern. It
 * then picks between a start-only sentence and a start-and-end sentence.
 */
package app.transfer.periodicity

import app.datetime.formatCalendar
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicityType
import com.calnono.one.strings.StringReplacement
import java.util.Calendar
import send.date.SendDateInfo

interface PeriodicityDescriptionProvider {
    val stringLoader: LocalizedStrings
    val timeManager: TimeManager

    fun buildPeriodicityDescription(
        periodicityType: PeriodicityType?,
        startCalendar: Calendar,
        endCalendar: Calendar,
        isEndDate: Boolean?,
    ): SendDateInfo {
        // A missing periodicity is shown as monthly
        val periodStringId = TransferOnePeriodicityType.fromPeriodicityType(
            periodicityType ?: PeriodicityType.MONTHLY
        ).value
        // Start-only sentence, used whenever isEndDate is false or null, so a null flag behaves
        // the same as having no end date.
        val defaultStartDate = stringLoader.formatString(
            ResourceIds2.startDateText,
            StringReplacement.forDate().withText(timeManager.formatCalendar(
                startCalendar,
                TimeManager.TimeFormat.DD7MM7YYYY,
                stringLoader,
            ))
        )

        // periodStringId receives the loaded label text, not the resource id.
        return SendDateInfo(
            periodStringId = stringLoader.getString(
                id = periodStringId
            ),
            defaultDate = if (isEndDate == true){
                // Both dates go into one template, start first and end second, in the same format
                // as the start-only text.
                stringLoader.formatString(
                    ResourceIds2.startEndDateText,
                    StringReplacement.forDate().withText(timeManager.formatCalendar(
                        startCalendar,
                        TimeManager.TimeFormat.DD7MM7YYYY,
                        stringLoader,
                    )),
                    StringReplacement.forDate().withText(timeManager.formatCalendar(
                        endCalendar,
                        TimeManager.TimeFormat.DD7MM7YYYY,
                        stringLoader,
                    )),
                )
            } else {
                defaultStartDate
            },
        )
    }
}
