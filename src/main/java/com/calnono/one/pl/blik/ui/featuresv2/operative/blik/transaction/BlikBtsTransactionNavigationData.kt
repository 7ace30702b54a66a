/*
 * Carries one BLIK BTS transaction model to code that accepts NavigationData.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction

import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel

class BlikBtsTransactionNavigationData(
    val transaction: BlikBtsTransactionModel
) : NavigationData
