/*
 * Implements MChipLog by passing debug messages and their format arguments to a Logger2 named
 * MChip; info, warning, error and verbose messages are dropped.
 */
package chip;

import log.mpsdk.Logger2;
import mchip.MChipLog;

public final class ChipLogger implements MChipLog {

    /**
     * Static, so all ChipLogger instances write through one logger created when the class is
     * initialized.
     */
    private static Logger2 logger = Logger2.getInstance("MChip");

    @Override
    public final void logDebug(String format, Object... args) {
        logger.log(format, args);
    }

    @Override
    public final void logInfo(String format, Object... args) {
        // NoOp
    }

    @Override
    public final void logWarning(String format, Object... args) {
        // NoOp
    }

    @Override
    public final void logError(Throwable t, String format, Object... args) {
        // NoOp
    }

    @Override
    public final void logVerbose(String format, Object... args) {
        // NoOp
    }

}
