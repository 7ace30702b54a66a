/*
 * JSON-mapped support level for an option. REQUIRED is both required and supported, SUPPORTED is
 * only supported, and NOT_SUPPORTED is neither.
 */
package eu.pelravex.vas.forms;

import eu.pelravex.vas.model.json.Json;

@Json
public enum SupportStatus {
	REQUIRED {
		@Override
		public boolean isRequired() {
			return true;
		}
	},
	SUPPORTED,
	NOT_SUPPORTED {
		@Override
		public boolean isSupported() {
			return false;
		}
	};

	public boolean isRequired() {
		return false;
	}

	public boolean isSupported() {
		return true;
	}
}
