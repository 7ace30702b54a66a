package com.sylatix.mchipengine.apduprocessing;

import eu.pelravex.vas.s.payment.CommandHandler;
import app.protection.LoggerFactory;

import com.sylatix.mchipengine.abort.DuplicateCommandException;
import com.sylatix.mchipengine.abort.ErrorAbortException;
import com.sylatix.mchipengine.abort.ErrorCode2;
import com.sylatix.mchipengine.abort.TransactionAbortException;
import com.sylatix.mchipengine.abort.TransactionException;

import java.util.HashMap;
import java.util.Map;

/**
 * Collection of commands supported by the M/Chip Engine.
 *
 */
public enum CommandRegistry {
	/**
	 * There are no constants, so this enum only holds the static registry methods and cannot be
	 * instantiated.
	 */
	;

    /**
     * Keyed by INS byte. SelectCommand and ReadRecordCommand add their entries from static
     * initializers, so those INS bytes are present only once those classes have been loaded.
     */
    private static Map<Byte, Class<? extends CommandHandler>> commandRegistry = new HashMap<Byte, Class<? extends CommandHandler>>();

    /**
     * Create an new instance of a C-APDU command.
     *
     * @param apduBytes the C-APDU bytes
     * @param rLoggerFactory the logger factory handed to the command
     * @return the command handler registered for the INS byte of the C-APDU
     * @throws TransactionAbortException if the command is not supported or cannot be created
     */
    public static CommandHandler createCommand(final byte[] apduBytes, final LoggerFactory rLoggerFactory)
            throws TransactionAbortException {

        CommandHandler apduCommand = null;
        try {
            // throws NullPointerException for an unregistered INS byte, instantiation and illegal access
            apduCommand = commandRegistry.get(apduBytes[Iso7816.INS_OFFSET]).newInstance();

        } catch (final NullPointerException | ArrayIndexOutOfBoundsException rNoRegisteredCommandRelatedException) {
            // A null or too short apduBytes also ends up here, and it is reported as an
            // unsupported instruction.
            throw new ErrorAbortException(ErrorCode2.INSTRUCTION_CODE_NOT_SUPPORTED);
        } catch (InstantiationException | IllegalAccessException e) {
            rLoggerFactory.getLogger().error(e, "Unable to assign the Command Handler for C-APDU");
            throw new TransactionException(ErrorCode2.UNEXPECTED_ERROR);
        }
        try {
            // Any index overrun while the handler reads the C-APDU is reported as a bad Lc,
            // whatever field it was reading.
            apduCommand.initialize(apduBytes, rLoggerFactory);
        } catch (final ArrayIndexOutOfBoundsException rInvalidLengthException) {
            throw new ErrorAbortException(ErrorCode2.INVALID_LC_BYTE);
        }
        return apduCommand;
    }

    /**
     * Add the command class registered for a specific INS byt to the commandRegistry collection.
     *
     * @param commandInstructionByte
     * @param commandClass
     * @throws DuplicateCommandException if a command class has previously been registered for the specified instruction byte
     */
    public static void register(final byte commandInstructionByte,
        final Class<? extends CommandHandler> commandClass) {
        // A second class for an INS that is already present is refused, and the first class is
        // never overwritten.
        if (commandRegistry.containsKey(commandInstructionByte)) { throw new DuplicateCommandException(
            String.format("INS %02X already registered in sSupportedCommands", commandInstructionByte)); }
        commandRegistry.put(commandInstructionByte, commandClass);
    }
}
