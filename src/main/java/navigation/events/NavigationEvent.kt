/*
 * A closed set of three one-off navigation targets; a when expression over it is exhaustive once
 * all three are handled.
 */
package navigation.events

sealed interface NavigationEvent {

    data object NavigateToRegistration : NavigationEvent
    data object NavigateToTutorial : NavigationEvent
    data object NavigateToDeviceSettings : NavigationEvent
}
