package app.transactions

/**
 * Category keys are reachable only through these getters; ZENREDEX has no getter and stays private
 * here.
 */
class TransactionCategories {
    companion object {
        fun getBills() = BILLS
        fun getSubscriptions() = SUBSCRIPTIONS
        fun getRetailers() = RETAILERS
        fun getIncomes() = INCOMES
        fun getExpenses() = EXPENSES
        fun getMovement() = MOVEMENT
        /**
         * MOVEMENT and MOVEMENTS are distinct keys, not interchangeable.
         */
        fun getMovements() = MOVEMENTS

        private const val BILLS = "bills"
        private const val SUBSCRIPTIONS = "subscriptions"
        private const val RETAILERS = "retailers"
        private const val ZENREDEX = "zenredex"
        private const val INCOMES = "incomes"
        private const val EXPENSES = "expenses"
        private const val MOVEMENT = "movement"
        private const val MOVEMENTS = "movements"
    }
}
