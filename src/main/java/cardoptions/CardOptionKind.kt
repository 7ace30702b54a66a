/*
 * A fixed set of six singleton section keys for grouping card navigation options. Object identity
 * makes each key a stable map key.
 */
package cardoptions

import app.navigation.options3.OptionSection as NavigationSection

sealed class CardOptionKind: NavigationSection {
    object CardOptionOne : CardOptionKind()
    object CardOptionTwo : CardOptionKind()
    object CardOptionThree : CardOptionKind()
    object CardOptionFour : CardOptionKind()
    object CardOptionFive : CardOptionKind()
    object CardOptionSix : CardOptionKind()
}
