/*
 * Holds one ChangeInteractionTypePermissionDTO in a data class, so equality follows the DTO.
 */
package interaction.permission

import com.zennotor.vcc.android.rest.ChangeInteractionTypePermissionDTO

data class DecisionOnInteractionTypeChangePermissionEvent(val dto: ChangeInteractionTypePermissionDTO)
