package braravio.navigation2

import androidx.fragment.app.FragmentManager

interface BraraVioScreenNavigation {
    /**
     * View id that the screen's fragment is placed into.
     */
    val containerId: Int

    /**
     * Fully configure and commit the fragment navigation for this screen.
     */
    fun show(fragmentManager: FragmentManager)
}
