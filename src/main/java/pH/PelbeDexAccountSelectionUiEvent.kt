/*
 * A sealed pair of UI events for account selection, loaded and empty. Each has a private
 * constructor and a single INSTANCE, so checks can compare by identity.
 */
package pH

sealed class PelbeDexAccountSelectionUiEvent {
    class PelbeDexAccountSelectionLoaded private constructor() : PelbeDexAccountSelectionUiEvent() {
        companion object {
            @JvmField
            val INSTANCE: PelbeDexAccountSelectionLoaded = PelbeDexAccountSelectionLoaded()
        }
    }

    class PelbeDexAccountSelectionEmpty private constructor() : PelbeDexAccountSelectionUiEvent() {
        companion object {
            @JvmField
            val INSTANCE: PelbeDexAccountSelectionEmpty = PelbeDexAccountSelectionEmpty()
        }
    }
}
