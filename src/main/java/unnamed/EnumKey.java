package unnamed;

/**
 * An enum field of a TransferPost, written by the constant's name.
 */
public class EnumKey<E extends Enum<E>> implements ValueSerializer<E> {

	private final int index;
	private final Class<E> type;

	public EnumKey(int index, Class<E> type) {
		this.index = index;
		this.type = type;
	}

	public int getIndex() {
		return index;
	}

	public Class<E> getType() {
		return type;
	}

	@Override
	public String serialize(E value) {
		return new ValueEncoder().encode(value);
	}
}
