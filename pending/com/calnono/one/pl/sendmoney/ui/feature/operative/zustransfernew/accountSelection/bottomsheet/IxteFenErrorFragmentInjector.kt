/*
 * Assigns a GlobalNavigator to the navigator field of an IxteFenErrorFragment through a static
 * companion method, in the form Dagger member injectors use.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.navigation.GlobalNavigator

class IxteFenErrorFragmentInjector : b_2<IxteFenErrorFragment> {

    companion object {
        @JvmStatic
        fun injectGlobalNavigator(instance: IxteFenErrorFragment, globalNavigator: GlobalNavigator) {
            instance.navigator = globalNavigator
        }
    }

}
