/*
 * Chooses which StartUpStepsProvider to use based on the isKid flag.
 */
package app.startup2

interface StartUpStepsSelector {
    fun selectSteps(isKid: Boolean): StartUpStepsProvider
}
