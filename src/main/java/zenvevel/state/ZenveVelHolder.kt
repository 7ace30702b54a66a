/*
 * Sets, reads and resets a ZenveVelDataDTO; get() can return null.
 */
package zenvevel.state

import com.calnono.one.zenvevel.data.model.ZenveVelDataDTO

interface ZenveVelHolder {
    fun setZenveVel(zenveVelDataDTO: ZenveVelDataDTO)

    fun get(): ZenveVelDataDTO?

    fun reset()
}
