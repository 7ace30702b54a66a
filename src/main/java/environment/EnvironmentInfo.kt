/*
 * Describes an environment by the single name it exposes to callers.
 */
package environment

interface EnvironmentInfo {
    val environmentName: String
}
