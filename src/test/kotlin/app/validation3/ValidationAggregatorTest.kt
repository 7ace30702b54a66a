/*
 * Runs ValidationAggregator over field groups given only by their statuses and reads whether the
 * group comes out checked.
 */
package app.validation3

import eu.pelravex.vas.validation.ValidationStatus
import eu.pelravex.vas.validation.ValidationStatus.EMPTY
import eu.pelravex.vas.validation.ValidationStatus.EMPTY_REQUIRED
import eu.pelravex.vas.validation.ValidationStatus.VALID
import org.junit.Assert.assertEquals
import org.junit.Test

/** A dynamic form's field group: optional groups are all-or-nothing; a required group fails when every field is empty. */
class ValidationAggregatorTest {

    /**
     * setEnabled receives the required flag; each status becomes a supplier whose item is valid
     * only when the status is VALID.
     */
    private fun checked(required: Boolean, vararg fields: ValidationStatus) = ValidationAggregator().apply {
        setEnabled(required)
        fields.forEach { status -> addSupplier(ResultSupplier { ValidationItem(null, status == VALID, null, status) }) }
    }.get().isChecked

    @Test
    fun anOptionalGroupIsAllOrNothing() {
        // Optional group: two EMPTY_REQUIRED fields pass, while VALID with EMPTY_REQUIRED fails in
        // either order.
        assertEquals(listOf(true, false, false),
            listOf(checked(false, EMPTY_REQUIRED, EMPTY_REQUIRED), checked(false, VALID, EMPTY_REQUIRED), checked(false, EMPTY_REQUIRED, VALID)))
    }

    @Test
    fun aRequiredGroupFailsOnlyWhenEveryFieldIsEmpty() {
        // Required group: two EMPTY fields fail, and one VALID among them is enough to pass.
        assertEquals(listOf(false, true), listOf(checked(true, EMPTY, EMPTY), checked(true, EMPTY, VALID)))
    }
}
