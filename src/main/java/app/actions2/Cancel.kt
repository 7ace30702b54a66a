package app.actions2

import app.stepper.StepCause
import com.calnono.one.domain.common.navigation.InternalNavigation

/**
 *  Cancel cause. It can optionally carry an [InternalNavigation].
 */
data class Cancel(val navigation: InternalNavigation? = null) : StepCause
