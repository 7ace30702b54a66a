package unnamed;

import java.io.Serializable;
import java.util.BitSet;

/**
 * A set of numbered flags sent by the server as a bit string, first character = flag 0
 * ("1011" sets flags 0, 2 and 3): the operations allowed on an object (capabilities), a type's
 * settings, or the positions of the password characters a masked login asks for.
 */
public class AccountExtras implements Serializable {

	// Not final: Simple XML scans a sent value's class before the bound converter writes it, and
	// refuses final fields that no constructor takes (a request carrying flags could not be sent).
	private BitSet flags;
	private int length;

	/**
	 * No flag set.
	 */
	public AccountExtras() {
		this(new BitSet(), 0);
	}

	public AccountExtras(BitSet flags, int length) {
		this.flags = (BitSet) flags.clone();
		this.length = length;
	}

	/**
	 * Reads the server's bit string; an empty or null text sets no flag.
	 */
	public static AccountExtras parse(String bits) {
		BitSet flags = new BitSet();
		int length = bits == null ? 0 : bits.trim().length();
		for (int i = 0; i < length; i++) {
			if (bits.trim().charAt(i) == '1') {
				flags.set(i);
			}
		}
		return new AccountExtras(flags, length);
	}

	public boolean isAllowed(int operationCode) {
		return operationCode >= 0 && flags.get(operationCode);
	}

	/**
	 * The numbers of the flags that are set, in increasing order.
	 */
	public int[] getSetFlags() {
		return flags.stream().toArray();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(flags.get(i) ? '1' : '0');
		}
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AccountExtras && ((AccountExtras) o).flags.equals(flags);
	}

	@Override
	public int hashCode() {
		return flags.hashCode();
	}
}
