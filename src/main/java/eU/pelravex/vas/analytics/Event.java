/*
 * Analytics event with a category and action plus an optional label and numeric value; setValue
 * and setLabel return this for chaining. equals and hashCode call methods on category and action
 * directly, so both must be non-null, while label and value may be null.
 */
package eu.pelravex.vas.analytics;

public class Event {
	private String category;
	private String action;
	private String label;
	private Long value;

	public Event(String category, String action) {
		this.category = category;
		this.action = action;
	}

	public Event(String category, String action, String label) {
		this.category = category;
		this.action = action;
		this.label = label;
	}

	public Event(String category, String action, String label, Long value) {
		// Chains to the two-argument constructor and then sets the label and value.
		this(category, action);
		this.label = label;
		this.value = value;
	}

	public Event setValue(Long value) {
		this.value = value;
		return this;
	}

	public Event setLabel(String label) {
		this.label = label;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Event event = (Event) o;

		// Throws NullPointerException when this event's category is null.
		if (!category.equals(event.category)) return false;
		if (!action.equals(event.action)) return false;
		if (label != null ? !label.equals(event.label) : event.label != null) return false;
		return value != null ? value.equals(event.value) : event.value == null;

	}

	@Override
	public int hashCode() {
		// Folds category, action, label and value in that order with multiplier 31; a null label
		// or value contributes 0.
		int result = category.hashCode();
		result = 31 * result + action.hashCode();
		result = 31 * result + (label != null ? label.hashCode() : 0);
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// A null label prints as 'null' inside quotes.
		return "Event{" +
				"category='" + category + '\'' +
				", action='" + action + '\'' +
				", label='" + label + '\'' +
				", value=" + value +
				'}';
	}
}
