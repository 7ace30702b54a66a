/*
 * Declares two-way conversion between sp and dp font-size values.
 */
package fontscale

public interface ScaleConverter {
    public fun toDp(sp: Float): Float
    public fun toSp(dp: Float): Float
}
