/*
 * Turns an integer delivery option into its name: 0 is standard, 1 is immediate, and every other
 * value is expressDelivery.
 */
package delivery

interface DeliveryOptions {
    companion object DeliveryNames {
        fun DeliveryOptions.nameOf(option: Int): String {
            return when (option) {
                0 -> "standard"
                1 -> "immediate"
                else -> "expressDelivery"
            }
        }
    }
}
