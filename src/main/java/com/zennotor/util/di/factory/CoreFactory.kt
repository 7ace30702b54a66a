/*
 * Base factory defaults with the date separator switched on; the other override repeats false.
 */
package com.zennotor.util.di.factory

class CoreFactory : BaseCoreFactory() {

    override fun isBriteroFeaturesEnabled(): Boolean {
        return false
    }

    override fun isDateSeparatorEnabled(): Boolean {
        return true
    }

}
