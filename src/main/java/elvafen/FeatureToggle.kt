/*
 * Declares one yes-or-no check with no parameters, answered by implementers.
 */
package elvafen

interface FeatureToggle {
    fun isEnabled(): Boolean
}
