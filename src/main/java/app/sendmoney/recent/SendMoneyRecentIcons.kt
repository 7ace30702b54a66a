package app.sendmoney.recent

import app.resources5.ResourceIds2

// Icon resources offered for recent send-money items.
val sendMoneyRecentIcons = listOf(
    ResourceIds2.recentIconFirst,
    ResourceIds2.recentIconSecond,
    ResourceIds2.recentIconThird
)
