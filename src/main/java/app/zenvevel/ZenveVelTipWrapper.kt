/*
 * Pairs a ZenveVelTipModel with a MenuNavigation that may be null.
 */
package app.zenvevel

import com.calnono.one.domain.model.MenuNavigation

data class ZenveVelTipWrapper(
    val zenveVelTipModel: ZenveVelTipModel,
    val menuNavigation: MenuNavigation?
)
