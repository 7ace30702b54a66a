package unnamed;

/**
 * The codec of FStrings (StringValue): the server's text is kept as it came and sent back as it is.
 */
public class DateConverter implements ValueAdapter<StringValue> {

	private final DateFormatter dateFormatter;

	public DateConverter(DateFormatter dateFormatter) {
		this.dateFormatter = dateFormatter;
	}

	@Override
	public StringValue parse(String text) {
		return deserialize(text);
	}

	@Override
	public String format(StringValue value) {
		return serialize(value);
	}

	/**
	 * Empty text means no value.
	 */
	@Override
	public StringValue deserialize(String text) {
		return text == null || text.isEmpty() ? null : new StringValue(text);
	}

	@Override
	public String serialize(StringValue value) {
		return value == null ? null : value.getValue();
	}
}
