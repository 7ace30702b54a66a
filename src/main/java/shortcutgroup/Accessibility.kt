package shortcutgroup

/**
 * Both flags default to false through DefaultAccessibility when a builder gets no source.
 */
interface Accessibility {

    /**
     * Indicates whether a shortcut should have font scaling enabled,
     * allowing its text to scale in response to system settings.
     */
    val isFontScaling: Boolean

    /**
     * Indicates whether a shortcut should be considered important for accessibility purposes.
     * Important shortcuts should be announced by screen readers and other accessibility tools.
     * If set to 'false', the shortcut might be omitted by accessibility services.
     */
    val isImportantForAccessibility: Boolean
}
