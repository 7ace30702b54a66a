/*
 * Single-method contract that returns the list of ZenveVelTipWrapper items.
 */
package app.menu3

import app.zenvevel.ZenveVelTipWrapper

fun interface ZenveVelDataSource {

    fun getZenveVel(): List<ZenveVelTipWrapper>
}
