package steps

import app.settings.models.StringListSource

/**
 * The onboarding steps the user has completed, by name, in order of first completion.
 */
class CompletedStepsSource(override val items: List<String>) : StringListSource
