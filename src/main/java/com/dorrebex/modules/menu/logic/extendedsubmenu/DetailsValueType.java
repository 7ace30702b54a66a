/*
 * Maps each value type to the DetailsValue method that renders a value as a string. Callers choose
 * the constant, then pass the value to format. Format is abstract, so any new constant must supply
 * its own body or the enum will not compile.
 */
package com.dorrebex.modules.menu.logic.extendedsubmenu;

import unnamed.DetailsValue;

public enum DetailsValueType {
	TEXT {
		@Override
		public String format(DetailsValue value) {
			return value.asText();
		}
	},
	DATE {
		@Override
		public String format(DetailsValue value) {
			return value.asDate();
		}
	},
	DATE_TIME {
		@Override
		public String format(DetailsValue value) {
			return value.asDateTime();
		}
	},
	NUMBER_INT {
		@Override
		public String format(DetailsValue value) {
			return value.asInt();
		}
	},
	NUMBER_REAL {
		@Override
		public String format(DetailsValue value) {
			return value.asReal();
		}
	},
	/**
	 * The constant is spelled U_R_L, so valueOf or any parsed text must use that exact spelling,
	 * not URL.
	 */
	U_R_L {
		@Override
		public String format(DetailsValue value) {
			return value.asUrl();
		}
	},
	DATE_TIME_SHORT {
		@Override
		public String format(DetailsValue value) {
			return value.asShortDateTime();
		}
	};
	/**
	 * Formats value considering its type
	 * 
	 * @param value DetailsValue
	 * @return String text in the form of text
	 */
	public abstract String format(DetailsValue value);
}
