package sidebar.header

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction

/**
 * Singleton object as default values of [NavigationHeaderInteraction] properties.
 */
object EmptyHeaderInteraction : NavigationHeaderInteraction {
    /**
     * avatarInteraction and navigationBarInteraction are inherited; each read builds a new
     * instance.
     */
    override val cameraIconInteraction: (() -> Unit)? = null
    override val linkInteraction: ActionLinkInteraction? = null
}
