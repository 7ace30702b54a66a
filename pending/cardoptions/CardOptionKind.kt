package cardoptions

/**
 * Section keys for card options. getVisibleOptions filters out CardOptionThree.
 */
sealed class CardOptionKind: NavigationSection {
    object CardOptionOne : CardOptionKind()
    object CardOptionTwo : CardOptionKind()
    object CardOptionThree : CardOptionKind()
    object CardOptionFour : CardOptionKind()
    object CardOptionFive : CardOptionKind()
    object CardOptionSix : CardOptionKind()
}
