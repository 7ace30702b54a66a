/*
 * Decodes a Type 2 charstring into a flat list of numeric operands and CharStringCommand
 * operators, expanding local and global subroutine calls inline. A root pass resets the stem
 * counts, nesting depth and shared stack, and each subroutine call appends to that same stack.
 * Stem hint operators add to the stem counts, which then set how many data bytes hintmask and
 * cntrmask read.
 */
package font.charstring;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CharStringParser {
	private final String name;
	private final String hexCode;

	/**
	 * Stem counts built up during one parse; their sum sets the mask data length.
	 */
	private int horizontalStems = 0;
	private int verticalStems = 0;

	/**
	 * Output list for the current parse; the root call creates it and subroutine calls append to
	 * it.
	 */
	private List<Object> stack = null;

	// Type 2 charstrings allow subroutine calls to nest at most 10 levels deep
	private static final int MAX_SUBR_DEPTH = 10;
	private int subrDepth = 0;

	public CharStringParser(String name, String hexCode) {
		this.name = name;
		this.hexCode = hexCode;
	}

	public CharStringParser(String name, int unicode) {
		this.name = name;
		// Formats the code point as at least four lowercase hex digits, e.g. 65 gives "0041".
		this.hexCode = String.format(Locale.US, "%04x", unicode);
	}

	/**
	 * Rounds up to whole bytes at one bit per stem: 10 stems give 1 byte plus 1 for the remainder,
	 * so 2.
	 */
	private int maskByteCount() {
		int allStems = horizontalStems + verticalStems;
		int count = allStems / 8;
		if (allStems % 8 > 0) {
			count++;
		}
		return count;
	}

	private List<Object> parseCommands(byte[] commands, byte[][] globalSubrs, byte[][] localSubrs, boolean root) throws IOException {
		if (root) {
			horizontalStems = 0;
			verticalStems = 0;
			subrDepth = 0;
			stack = new ArrayList<Object>();
		}

		CharStringReader input = new CharStringReader(commands);
		// Operators 10 and 29 are expanded only when the matching array is non-empty; otherwise
		// they reach the operator branches below and stay as plain commands.
		boolean local = localSubrs != null && localSubrs.length > 0;
		boolean global = globalSubrs != null && globalSubrs.length > 0;
		while (input.hasMore()) {
			int b0 = input.readUnsignedByte();
			if (b0 == 10 && local) {
				// local call
				Integer op = (Integer) stack.remove(stack.size() - 1);
				// Fewer than 1240 subroutines gives bias 107, fewer than 33900 gives 1131,
				// otherwise 32768; e.g. operand -107 with 100 subroutines reaches index 0.
				int bias = 32768;
				int length = localSubrs.length;
				if (length < 1240) {
					bias = 107;
				} else if (length < 33900) {
					bias = 1131;
				}

				int subrIndex = bias + op.intValue();
				// An out-of-range index or a call past the depth limit is skipped, leaving nothing
				// in place of the call.
				if (subrIndex >= 0 && subrIndex < localSubrs.length && subrDepth < MAX_SUBR_DEPTH) {
					List<Object> localStack;
					// The try/finally restores the depth even when the nested parse throws.
					subrDepth++;
					try {
						localStack = parseCommands(localSubrs[subrIndex], globalSubrs, localSubrs, false);
					} finally {
						subrDepth--;
					}

					// The nested call returns the shared stack, so a trailing return operator (11)
					// is removed and the body reads as inline code.
					Object localLast = localStack.get(localStack.size() - 1);
					if (localLast instanceof CharStringCommand) {
						int[] bytes = ((CharStringCommand) localLast).getCommand().getBytes();
						if (bytes[0] == 11) {
							localStack.remove(localStack.size() - 1);
						}
					}
				}
			} else if (b0 == 29 && global) {
				// global call
				Integer op = (Integer) stack.remove(stack.size() - 1);
				// Same bias rule as for local subroutines, using the global count.
				int bias = 32768;
				int length = globalSubrs.length;
				if (length < 1240) {
					bias = 107;
				} else if (length < 33900) {
					bias = 1131;
				}

				int subrIndex = bias + op.intValue();
				if (subrIndex >= 0 && subrIndex < globalSubrs.length && subrDepth < MAX_SUBR_DEPTH) {
					List<Object> localStack;
					subrDepth++;
					try {
						localStack = parseCommands(globalSubrs[subrIndex], globalSubrs, localSubrs, false);
					} finally {
						subrDepth--;
					}

					Object localLast = localStack.get(localStack.size() - 1);
					if (localLast instanceof CharStringCommand) {
						int[] bytes = ((CharStringCommand) localLast).getCommand().getBytes();
						if (bytes[0] == 11) {
							localStack.remove(localStack.size() - 1);
						}
					}
				}
			} else if (b0 >= 0 && b0 <= 27) {
				// operator
				stack.add(parseOperator(b0, input));
			} else if (b0 == 28) {
				// operand (special case for shortint)
				stack.add(parseOperand(b0, input));
			} else if (b0 >= 29 && b0 <= 31) {
				// operator
				stack.add(parseOperator(b0, input));
			} else if (b0 >= 32 && b0 <= 255) {
				// operand
				stack.add(parseOperand(b0, input));
			} else {
				throw new IllegalArgumentException();
			}
		}
		return stack;
	}

	/**
	 * Walks back from the top until a non-number, returning the operands pushed since the last
	 * command in their original order.
	 */
	private List<Number> stackNumbers() {
		List<Number> operands = new ArrayList<Number>();
		for (int i = stack.size() - 1; i > -1; i--) {
			Object item = stack.get(i);
			if (item instanceof Number) {
				operands.add(0, (Number) item);
			} else {
				break;
			}
		}
		return operands;
	}

	private CharStringCommand parseOperator(int b0, CharStringReader input) throws IOException {
		if (b0 == 1 || b0 == 18) {
			// hstem(hm)
			List<Number> operands = stackNumbers();
			// Each stem takes a pair of operands; integer division drops an odd leading width, so
			// 5 operands count as 2 stems.
			horizontalStems += (operands.size() / 2);
		}
		if (b0 == 3 || b0 == 19 || b0 == 20 || b0 == 23) {
			// vstem(hm)
			List<Number> operands = stackNumbers();
			verticalStems += (operands.size() / 2);
		}

		if (b0 == 12) {
			// two byte operator
			int b1 = input.readUnsignedByte();
			return new CharStringCommand(b0, b1);
		} else if (b0 == 19 || b0 == 20) {
			// hintmask(19) or cntrmask(20): read as much data as specified by
			// algorithm
			int[] bytes = new int[maskByteCount() + 1];
			bytes[0] = b0;
			for (int i = 1; i < bytes.length; i++) {
				bytes[i] = input.readUnsignedByte();
			}
			return new CharStringCommand(bytes);
		} else {
			return new CharStringCommand(b0);
		}
	}

	private Number parseOperand(int b0, CharStringReader input) throws IOException {
		if (b0 == 28) {
			// shortint
			return (int) input.readShort();
		} else if (b0 >= 32 && b0 <= 246) {
			// 139 gives 0, 32 gives -107 and 246 gives 107.
			return b0 - 139;
		} else if (b0 >= 247 && b0 <= 250) {
			int b1 = input.readUnsignedByte();
			// 247 with b1 0 gives 108; 250 with b1 255 gives 768 + 255 + 108 = 1131.
			return ((b0 - 247) * 256) + b1 + 108;
		} else if (b0 >= 251 && b0 <= 254) {
			int b1 = input.readUnsignedByte();
			// Mirror of the range above: 251 with 0 gives -108, 254 with 255 gives -1131.
			return -((b0 - 251) * 256) - b1 - 108;
		} else if (b0 == 255) {
			// Signed short integer part plus the unsigned short divided by 65535 as the fraction.
			return input.readShort() + (input.readUnsignedShort() / 65535.0);
		} else {
			throw new IllegalArgumentException();
		}
	}

	public List<Object> parse(byte[] commands, byte[][] globalSubrs, byte[][] localSubrs) throws IOException {
		return parseCommands(commands, globalSubrs, localSubrs, true);
	}
}
