/*
 * Lists the my-business screen locations as GPLocation constants, each carrying its own fixed
 * location id string passed through the constructor.
 */
package com.calnono.one.mybusiness.common.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import app.mybusiness.InitState

enum class MyBusinessLocation(override val locationId: String) : GPLocation {

    MyBusinessHomeTop("MOVMB0001"),
    MyBusinessHomePoS("MOVMB0002"),
    MyBusinessHomeAccountBasket("MOVMB0003"),
    MyBusinessHomeCardBasket("MOVMB0004"),
    MyBusinessHomeIntraBasketAccounts("MOVMB0005"),
    MyBusinessHomeIntraBasketCards("MOVMB0006"),
    MyBusinessNewsMobilePaymentsSolution("MOVMB0007"),
    MyBusinessNewsPoSSolution("MOVMB0008"),
    MyBusinessNewsApplyForBusinessLoan("MOVMB0009"),
    MyBusinessHomeEInvoicing("MOVMB0010"),
    ;

    /**
     * One value is shared by the whole enum, so every entry reports InitState as its group
     * whatever its id.
     */
    override val group: GPGroup = InitState
}
