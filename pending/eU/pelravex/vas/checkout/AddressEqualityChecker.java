/*
 * Compares two locations field by field over a fixed set of eight address fields, skipping those
 * listed as excluded, and returns false at the first field that differs.
 */
package eu.pelravex.vas.checkout;

import com.dorrebex.android.base.interfaces.EqualityChecker;

import eu.pelravex.vas.location7.LocationInfo;

import objects.EqualityUtils;

import java.util.List;

public class AddressEqualityChecker implements EqualityChecker<LocationInfo> {

	/**
	 * Cached once because values() returns a fresh array on each call.
	 */
	private static final AddressField[] FIELDS = AddressField.values();

	public static enum AddressField {
		NAMES {
			@Override
			protected Object extractValue(LocationInfo address) {
				return address.getNames();
			}
		},
		LAST_NAME {
			@Override
			protected Object extractValue(LocationInfo address) {
				return address.getLastName();
			}
		},
		STREET {
			@Override
			protected Object extractValue(LocationInfo address) {
				return address.getStreet();
			}
		},
		BUILDING_NO {
			@Override
			protected Object extractValue(LocationInfo address) {
				return address.getBuildingNo();
			}
		},
		APARTMENT_NO {
			@Override
			protected Object extractValue(LocationInfo address) {
				return address.getApartmentNo();
			}
		},
		CITY {
			@Override
			protected Object extractValue(LocationInfo address) {
				return address.getCity();
			}
		},
		COUNTRY_ID {
			@Override
			protected Object extractValue(LocationInfo address) {
				return address.getCountryId();
			}
		},
		TAX_NO {
			@Override
			protected Object extractValue(LocationInfo address) {
				return address.getTaxNo();
			}
		};

		/**
		 * Each constant returns its own field, so comparing a new field means adding a constant
		 * here.
		 */
		protected abstract Object extractValue(LocationInfo address);

		protected boolean compareField(LocationInfo first, LocationInfo second) {
			return EqualityUtils.areEqual(extractValue(first), extractValue(second));
		}
	}

	private List<AddressField> excludedFields;

	/**
	 * The list is consulted whenever both addresses are non-null, so it must not be null then; an
	 * empty list compares every field.
	 */
	public AddressEqualityChecker(List<AddressField> excludedFields) {
		super();
		this.excludedFields = excludedFields;
	}

	@Override
	public boolean areEqual(LocationInfo first, LocationInfo second) {
		// Two nulls count as equal and exactly one null as different, before any field is read.
		if (first == null && second == null) {
			return true;
		}
		if (first == null || second == null) {
			return false;
		}
		for (AddressField field : FIELDS) {
			// Example: with TAX_NO excluded, two addresses that differ only in tax number pass
			// every checked field and return true.
			if (excludedFields.contains(field) == false && field.compareField(first, second) == false) {
				return false;
			}
		}
		return true;
	}

}
