package mchip;

/**
 * Log sink the chip engine writes to, one call a level (chip.ChipLogger is the SDK's).
 */
public interface MChipLog {
    void logDebug(String format, Object... args);

    void logInfo(String format, Object... args);

    void logWarning(String format, Object... args);

    void logError(Throwable t, String format, Object... args);

    void logVerbose(String format, Object... args);
}
