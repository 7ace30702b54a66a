/*
 * Callback that passes the given CharSequence, unchanged, to the fragment's deleteEntity.
 */
package com.calnono.one.torladex.ui.feature.configuration

private class DeleteEntityAction(
    private val fragment: TorlaDexConfigurationFragment
) : (CharSequence) -> Unit {
    override fun invoke(entity: CharSequence) = fragment.deleteEntity(entity)
}
