package cards.operativeerror

import standingorder.StandingOrderDetailModel

/**
 * The removal data of a standing order: the standing order the SCA flow runs for (the removal
 * dialog hands it to its view model's scaFlow).
 */
data class RemoveStandingOrderModel(val scaFlow: StandingOrderDetailModel?)
