/*
 * Starts eSingleFragmentBankingActivity with an Intent naming a form class and its argument
 * Bundle. It finds the form under the activity's fragment tag and checks that the form was built
 * with those arguments. It also checks that back presses reach the form's handleBackPress before
 * the activity. The nested StepsForm counts down one step per back press and stops taking the
 * press at zero.
 */
package eu.pelravex.base.mobilebanking.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.android.finance.base.window.installWindowInjector
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.BasePresenter

/** The single-window activity shows the form it was started with; back goes to the form first. */
@RunWith(RobolectricTestRunner::class)
class SingleFragmentBankingActivityTest {

    /**
     * Runs before each test, so the injector is in place before the activity is built.
     */
    @Before
    fun injector() = installWindowInjector()

    @Test
    fun showsItsFormAndOffersItBackFirst() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), eSingleFragmentBankingActivity::class.java)
            .putExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS, StepsForm::class.java)
            .putExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS, Bundle().apply { putString("NAME", "Jan") })
        // setup() drives the activity through creation and resume, so the form is attached and
        // built before the lookup below.
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()

        val form = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as StepsForm
        // onBuild put a single TextView into contentContainer, greeting the NAME argument from the
        // Intent.
        assertEquals("Hello Jan", (form.contentContainer.getChildAt(0) as TextView).text.toString())

        // First press: step goes from 1 to 0 and the form takes the press, so the activity keeps
        // running.
        activity.onBackPressed()
        assertEquals(0, form.step)
        assertFalse(activity.isFinishing)

        // Second press: step is already 0, handleBackPress returns false, and the activity
        // finishes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Test form with one back step, no presenter and a single greeting view; the activity creates
     * it from the class passed in the Intent.
     */
    class StepsForm : eMobileBankingFormFragment<BasePresenter>() {
        var step = 1
        override fun getPageId() = 1
        override fun createPresenter(parameters: Bundle?): BasePresenter? = null
        /**
         * Reads NAME from the arguments the activity passed on; a missing argument would show
         * Hello null.
         */
        override fun onBuild(buildMode: eBuildMode) {
            contentContainer.addView(TextView(context).apply { text = "Hello " + arguments?.getString("NAME") })
        }
        /**
         * Takes the press and decrements step while step is above zero; at zero it returns false
         * so the press goes on to the activity.
         */
        override fun handleBackPress(): Boolean {
            if (step == 0) return false
            step--
            return true
        }
    }
}
