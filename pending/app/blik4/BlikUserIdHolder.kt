package app.blik4

@L20.b_2
class BlikUserIdHolder {
    /**
     * Null until assigned; readers must handle the unset case.
     */
    var userId: String? = null
}
