package app.transfers

import injection.config.AppScope
import app.sca.scenario2.ScaOperations
import com.squareup.anvil.annotations.ContributesBinding

// Every operation uses the default implementation from ScaOperations.
@AppScope
@ContributesBinding(AppScope::class)
class ScaScenarioProvider : ScaOperations
