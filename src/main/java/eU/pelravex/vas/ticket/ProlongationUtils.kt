/*
 * Lets an item be prolonged only when its Prolongable property is true and, if validFrom is set,
 * validFrom plus one minute is not before now; an item with no validFrom counts as prolongable.
 */
@file:JvmName("ProlongationUtils")

package eu.pelravex.vas.ticket

import com.dorrebex.android.toolkit.date.addMinute
import eu.pelravex.vas.property.PropertyFunctions
import eu.pelravex.vas.impl.localitems.LocalItem
import java.util.Calendar

fun isProlongable(item: LocalItem, now: Calendar): Boolean =
    PropertyFunctions.booleanValue("Prolongable", false).convert(item).let { prolongable ->
        if (!prolongable)
            false
        else (item.validFrom?.clone() as? Calendar)?.addMinute(1)?.let { endDate ->
            endDate.after(now) || endDate == now
        }
            ?: true
    }
