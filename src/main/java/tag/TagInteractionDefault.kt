/*
 * Fallback TagInteraction whose onClick is null, used by TagInteractionBuilder.
 */
package tag

object TagInteractionDefault : TagInteraction {

    override fun onClick(): (() -> Unit)? =
        null

}
