package app.renverex

/**
 * An item or view holder whose amounts can be blurred (discreet mode): isEnabled tells whether the
 * blur is on, setEnabled2 sets it, and toggle flips it, as the home screens do for every such item
 * when the user taps the show/hide amounts link.
 */
interface Toggleable {
    fun isEnabled(): Boolean

    fun setEnabled2(enabled: Boolean)

    fun toggle() {
        setEnabled2(!isEnabled())
    }
}
