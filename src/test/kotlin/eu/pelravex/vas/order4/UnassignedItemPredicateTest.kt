/*
 * Checks UnassignedItemPredicate, which holds an accessor for the chosen group-and-option pair and
 * accepts the offered groups when that choice should count as unassigned. Each case wraps its
 * option in a fixed accessor and tests it against one group offering 15 and 30 minutes.
 */
package eu.pelravex.vas.order4

import app.json.JsonSupport
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.toolkit.model.DataCollection
import eu.pelravex.vas.functional.Optional
import eu.pelravex.vas.matchers.Pair2
import eu.pelravex.vas.product3.ParamGroup
import eu.pelravex.vas.product3.ParamOption
import org.junit.Assert.assertEquals
import org.junit.Test

/** Parking time choice: a chosen time still offered (or "other time") stays assigned; a time no longer offered, or none, is unassigned. */
class UnassignedItemPredicateTest {

    /**
     * The offered group: codes 15 and 30.
     */
    private val group = JsonSupport.getGson().fromJson("""{"options":[{"code":"15","name":"15 min"},{"code":"30","name":"30 min"}]}""", ParamGroup::class.java)
    private val groups = DataCollection { listOf(group) }

    private fun unassigned(option: ParamOption?): Boolean {
        // Writes are discarded; the accessor only serves the fixed choice of this case.
        val holder = object : ValueAccessor<Optional<Pair2<ParamGroup, ParamOption>>> {
            override fun getValue() = if (option == null) Optional.empty() else Optional.of(Pair2.of(group, option))
            override fun setValue(value: Optional<Pair2<ParamGroup, ParamOption>>?) {}
        }
        return UnassignedItemPredicate(holder).accepts(groups)
    }

    @Test
    fun aTimeNoLongerOfferedIsUnassigned() {
        // 30 min is still offered and the other-time option counts as kept; 45 min is not in the
        // group, and having no choice at all is unassigned too.
        assertEquals(listOf(false, false, true, true), listOf(
            unassigned(ParamOption("30", "30 min", true, null)),
            unassigned(ParkingOptionFactory.createOtherTimeOption()),
            unassigned(ParamOption("45", "45 min", true, null)),
            unassigned(null)))
    }
}
