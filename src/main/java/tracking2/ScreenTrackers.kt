/*
 * Exposes three lists of stepper steps, named collectors, processors and reporters.
 * DefaultTrackingModule is bound as the AppScope implementation, and each of its getters returns
 * an empty list on every read.
 */
package tracking2

import app.stepper.Step
import app.stepper.StepImpl
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface ScreenTrackers {
	val collectors: List<StepImpl<out Step>>
	val processors: List<StepImpl<out Step>>
	val reporters: List<StepImpl<out Step>>

	/**
	 * ContributesBinding binds this class as ScreenTrackers within AppScope.
	 */
	@AppScope
	@ContributesBinding(AppScope::class)
	class DefaultTrackingModule : ScreenTrackers {

		override val collectors:List<StepImpl<out Step>>
			get() = listOf()

		override val processors:List<StepImpl<out Step>>
			get() = listOf(

			)

		override val reporters:List<StepImpl<out Step>>
			get() = listOf()
	}
}
