package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.request.GenericPostInfo;

/**
 * A transfer order sent as one post whose id is the transfer type; each field goes to the
 * parameter its key names (p0 ... p8). A subclass announces how many fields it has, and a key
 * outside that count is refused.
 */
public class TransferPost extends GenericPostInfo {

	private final int fieldCount;

	public TransferPost(String transferType, int fieldCount) {
		super(transferType);
		this.fieldCount = fieldCount;
	}

	public void put(StringKey key, String value) {
		put(key, value, key.getIndex());
	}

	public void put(DecimalKey key, double value) {
		put(key, value, key.getIndex());
	}

	public <E extends Enum<E>> void put(EnumKey<E> key, E value) {
		put(key, value, key.getIndex());
	}

	private <V> void put(ValueSerializer<V> serializer, V value, int index) {
		if (index < 0 || index >= fieldCount) {
			throw new IllegalArgumentException("Field " + index + " outside the " + fieldCount + " fields of " + getName());
		}
		setParam(serializer, value, index);
	}
}
