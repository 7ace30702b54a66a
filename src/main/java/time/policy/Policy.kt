/*
 * A closed set of two singleton policies, Always and Never, which lets a when over them be
 * exhaustive.
 */
package time.policy

sealed interface Policy {
    object Always : Policy
    object Never : Policy
}
