/*
 * Sealed set of result codes that share nullable code and description properties; most subclasses
 * forward their two arguments, while ResultCodeNine fixes both at null.
 */
package app.apierror

/**
 * Result code and its description.
 */
sealed class ResultCode(val code: String?, val description: String?) {

    class ResultCodeOne(code: String, description: String) : ResultCode(code, description)
    class ResultCodeTwo(code: String, description: String) : ResultCode(code, description)
    /**
     * Null arguments become empty strings, so ResultCodeThree(null, null) equals
     * ResultCodeThree("", "").
     */
    class ResultCodeThree(code: String?, description: String?) : ResultCode(code ?: "", description ?: "")
    class ResultCodeFour(code: String, description: String) : ResultCode(code, description)
    class ResultCodeFive(code: String, description: String) : ResultCode(code, description)
    class ResultCodeSix(code: String, description: String) : ResultCode(code, description)
    class ResultCodeSeven(code: String, description: String) : ResultCode(code, description)
    class ResultCodeEight(code: String, description: String) : ResultCode(code, description)
    class ResultCodeNine protected constructor() : ResultCode(null, null)

    /**
     * Two codes are equal only when they are the same subclass with matching code and description,
     * so ResultCodeOne("1", "x") never equals ResultCodeTwo("1", "x").
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResultCode

        if (code != other.code) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode() = super.hashCode()
}
