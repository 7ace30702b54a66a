/*
 * Kinds of APDU command, with UNKNOWN for any command outside the listed kinds.
 */
package pl.soltenix.wallet.payment;

public enum ApduCmdType {
	SELECT_PPSE, SELECT, GPO, READ_RECORD, GENERATE_AC, UNKNOWN
}
