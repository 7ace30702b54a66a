/*
 * Runs a three-step WizardController over fakes that record what happens: each shown step adds
 * "name first last index" to shown, the replacer keeps the current fragment in a field, and
 * onFinish sets a flag. The tests cover moving forward and back, resuming from a history, and a
 * builder that refuses a second path from the same step.
 */
package wizard

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrebex.android.parcel.ObjectHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WizardControllerTest {

    class StepFragment : Fragment(), WizardStepFragment<Bundle> {
        var backs = 0
        /**
         * Next on any step hands "done" to the controller as that step's value.
         */
        override fun onNext(controller: WizardController<Bundle>) = controller.next("done")
        override fun onBack(controller: WizardController<Bundle>) { backs++ }
    }

    /**
     * Each Step keeps one fragment for its lifetime, so back counts and the fragment placed in
     * current refer to the same object across visits.
     */
    class Step(name: String) : NamedWizardStep<Bundle, StepFragment>(name) {
        private val fragment = StepFragment()
        override fun getFragment() = fragment
    }

    private val shown = mutableListOf<String>()
    private var finished = false
    private var current: Fragment? = null
    private val a = Step("a"); private val b = Step("b"); private val c = Step("c")

    /**
     * The second test expects a step to be shown already when this returns, without calling
     * ensureStarted.
     */
    private fun controller(history: List<ObjectHolder<*>> = emptyList()): WizardController<Bundle> {
        val model = WizardModel.builder<Bundle>().from(a).then(b).then(c).model
        return WizardController(model, history).apply {
            setReplacer(object : FragmentReplacer {
                override fun showFragment(f: Fragment) { current = f }
                override fun getFragment() = current
            })
            setView(object : WizardView<Bundle> {
                override fun showStep(step: WizardStep<Bundle, *>, first: Boolean, last: Boolean, index: Int) {
                    shown += "${step.name} $first $last $index"
                }
                override fun onFinish() { finished = true }
                override fun setBusy(busy: Boolean) {}
                override fun setTitle2(title: CharSequence?) {}
            })
        }
    }

    @Test
    fun runsTheStepsInOrderGoesBackAndFinishesAfterTheLast() {
        val wizard = controller()
        wizard.ensureStarted()
        wizard.goNext()
        // Back from b returns true and calls b's onBack once; back again from a, the first step,
        // returns false and shows nothing.
        assertTrue(wizard.goBack())
        assertEquals(1, b.getFragment().backs)
        assertFalse(wizard.goBack())
        wizard.goNext(); wizard.goNext(); wizard.goNext()
        // Indexes count from 1, and first and last mark a and c; the final goNext from c adds a
        // second c entry and finishes.
        assertEquals(listOf("a true false 1", "b false false 2", "a true false 1", "b false false 2", "c false true 3", "c false true 3"), shown)
        assertTrue(finished)
        // steps ends with two entries, both "done", after five Next presses and one step back.
        assertEquals(listOf("done", "done"), wizard.steps.map { it.value })
    }

    @Test
    fun historyReplaysTheStepsTaken() {
        // c's fragment is placed in current before the controller is built, as if it were already
        // on screen.
        current = c.getFragment()
        // Two held values for the two Next steps from a and b make the controller resume at c.
        val wizard = controller(listOf(ObjectHolder<Any?>("x"), ObjectHolder<Any?>("y")))
        assertEquals("c false true 3", shown.single())
        assertTrue(wizard.goBack())
        assertEquals("b false false 2", shown.last())
    }

    @Test(expected = IllegalStateException::class)
    fun aSecondPathFromTheSameStepIsRefused() {
        val path = WizardModel.builder<Bundle>().from(a)
        path.then(b)
        // from(a) already leads to b, so a second then from the same step throws
        // IllegalStateException.
        path.then(c)
    }
}
