package topup2

import topup.TopupOperatorModel

/**
 * One-shot events of the top-up operator list: an operator was chosen, or the list is left.
 * TopupOperatorListViewModel sends ChooseOperator; TopupOperatorListFragment handles both
 * (it names this type GsmOperatorsViewEvent).
 */
sealed class TopupOperatorAction {

    data class ChooseOperator(val topupOperatorModel: TopupOperatorModel) : TopupOperatorAction()

    object Back : TopupOperatorAction()
}
