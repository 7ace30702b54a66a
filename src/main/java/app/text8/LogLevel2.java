/*
 * Four logging levels, whose ordinals follow the declared order.
 */
package app.text8;

public enum LogLevel2 {
    DEBUG,
    INFO,
    ERROR,
    NONE,
}
