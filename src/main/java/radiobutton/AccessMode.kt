package radiobutton

/* Example of an enum in sealed-kotlin way */

public sealed interface AccessMode {
    /**
     * Data objects give each mode enum-like equality and a readable toString.
     */
    public data object Disabled: AccessMode
    public data object Enabled: AccessMode
    public data object Link: AccessMode
    public data object ReadOnly: AccessMode
    public data object Error: AccessMode
}
