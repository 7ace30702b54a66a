/*
 * Holds a device model with value equality. brand and versionCode are getters that return fixed
 * values, so two instances are equal exactly when their models match, and hashCode varies only
 * with the model.
 */
package app.protection

/**
 * Basic device information.
 */
class SimpleDeviceInfo(val model: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleDeviceInfo) return false
        return brand == other.brand &&
                model == other.model &&
                versionCode == other.versionCode
    }

    override fun hashCode(): Int {
        return 31 * (31 * brand.hashCode() + model.hashCode()) + versionCode.hashCode()
    }

    override fun toString(): String {
        return "SimpleDeviceInfo(brand=$brand, model=$model, versionSdkInt=$versionCode)"
    }

    internal val brand
        get() = "samsung"
    private val versionCode
        get() = 22

}
