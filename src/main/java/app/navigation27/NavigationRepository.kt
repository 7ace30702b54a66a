package app.navigation27

import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * getOptions accepts null to find the top-level hamburger parent, while getOptionsByGroup always
 * needs an id; its result maps each group to the options found under it.
 */
interface NavigationRepository {
    /**
     * check if main navigation callback is available
     */
    fun isAvailable(): Boolean

    /**
     * @return all [itemId] from every [groupId] allocate inside given id in main navigation parsed
     *
     * use this function if you want to catch all children from group start with [groupId]
     * @return all [itemId] from one [groupId] allocate inside given id in main navigation parsed
     */
    fun getOptionsByGroup(id: String): Map<String, List<NavigationOption>>

    /**
     * Get navigation options for specific parent id
     *
     * @param id Group id from which the menu will be composed. This value can be null in order to detect
     * a parentId on the specific hamburger menu hierarchy. Otherwise then the hierarchy will be considered to be
     * on a sub menu.
     * @return List of [NavigationOption] with all the menu items needed to compose the top or subtree menu.
     */
    fun getOptions(id: String?): List<NavigationOption>
}
