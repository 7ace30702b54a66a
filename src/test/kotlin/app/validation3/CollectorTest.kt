/*
 * Covers three ways of gathering results. ActionCollector joins the single items of its suppliers,
 * ResultCollector flattens the items of nested results, and LifecycleBinding adds and removes a
 * supplier on a collector as a cycle starts and stops. Across these cases, isChecked is false
 * whenever a gathered item is invalid.
 */
package app.validation3

import eu.pelravex.vas.validation.ValidationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CollectorTest {

    /**
     * The validity flag and the status always agree here; the message is what the assertions use
     * to check order.
     */
    private fun item(valid: Boolean, message: String): ResultItem =
        ValidationItem(null, valid, message, if (valid) ValidationStatus.VALID else ValidationStatus.INVALID)

    @Test
    fun actionCollectorGathersItemsInOrderAndChecksAllAreValid() {
        val name = ResultSupplier { item(true, "name") }
        val phone = ResultSupplier { item(false, "phone") }
        val collector = ActionCollector()
        collector.add(name)
        collector.add(phone)

        val result = collector.get()
        assertEquals(listOf("name", "phone"), result.items.map { it.message })
        assertFalse(result.isChecked)

        // Removing the only invalid supplier leaves only name, so the result turns checked.
        collector.remove(phone)
        assertTrue(collector.get().isChecked)
        collector.clear()
        assertTrue(collector.get().items.isEmpty())
    }

    @Test
    fun resultCollectorCopiesTheItemsOfEachNestedResult() {
        val nested = ResultSupplier<ValidationResult> { ValidationSnapshot(listOf(item(true, "a"), item(false, "b")), true) }
        val collector = ResultCollector()
        collector.add(nested)
        // ValidationResult.EMPTY adds no items to the gathered list.
        collector.add(ResultSupplier { ValidationResult.EMPTY })

        val result = collector.get()
        assertEquals(listOf("a", "b"), result.items.map { it.message })
        // The result is unchecked even though the nested snapshot was built with true; item b is
        // invalid.
        assertFalse(result.isChecked)
    }

    @Test
    fun lifecycleBindingRemovesOnStopAndAddsBackOnTheNextStart() {
        val collector = ResultCollector()
        val source = ResultSupplier<ValidationResult> { ValidationSnapshot(listOf(item(false, "x")), false) }
        collector.add(source)
        // The source is added before the binding exists, and the first start below still leaves
        // one item, not two.
        val binding = LifecycleBinding(collector, source)

        binding.onSafeCycleStarted()
        assertEquals(1, collector.get().items.size)
        binding.onSafeCycleStopped()
        assertTrue(collector.get().items.isEmpty())
        // A second start adds the source back after the stop removed it.
        binding.onSafeCycleStarted()
        assertEquals(1, collector.get().items.size)
    }
}
