package com.calnono.one.torladex.ui.feature.talvador

import factory.InstanceFactory

class TorlaDexTalvadorViewHelperFactory :
    InstanceFactory<TorlaDexTalvadorViewHelper> {

    companion object {

        @JvmStatic
        fun create(): TorlaDexTalvadorViewHelper {
            return TorlaDexTalvadorViewHelper()
        }
    }
}
