package com.calnono.flame.components.view.v2.tab.items

import com.calnono.flame.components.view.v2.tab.CardUpdate

/**
 * One entry of FlameTabs: a labelled tab or the trailing "more" tab. Sealed, so TabView's `when`
 * covers both kinds.
 */
public sealed interface AccountTransaction2 {
    public val data: TabLabel
    public val clickAction: CardUpdate
}

/**
 * A labelled tab; its id ends its test tag ("tabs_7" for id 7 under the tag "tabs").
 */
public class AmountAndRecipientAction(
    public val id: String,
    override val data: TabLabel,
    override val clickAction: CardUpdate,
) : AccountTransaction2

/**
 * The "more" tab, tagged "<tag>_more"; its chevron turns up while it is selected.
 */
public class AccountInfoKt(
    override val data: TabLabel,
    override val clickAction: CardUpdate,
) : AccountTransaction2

/**
 * A tab's label text.
 */
public class TabLabel(public val text: String)
