/*
 * Assembles an Address2 on demand from sixteen inputs: fifteen value readers and a fixed address
 * id. Nothing is read at construction. Each getValue call reads every reader again in setter
 * order, fills a fresh Address2 and returns a copy of it, so each call gives a new object that
 * reflects the readers at that moment.
 */
package eu.pelravex.vas.s.profile;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.address.Address2;

public class ProfileAddressSource implements ValueGetter<Address2> {
    private ValueGetter<? extends String> nameSource;
    private ValueGetter<? extends String> lastNameSource;
    private ValueGetter<? extends String> phoneSource;
    private ValueGetter<? extends String> emailSource;
    private ValueGetter<? extends String> streetSource;
    private ValueGetter<? extends String> buildingSource;
    private ValueGetter<? extends String> apartmentSource;
    private ValueGetter<? extends Long> cityIdSource;
    private ValueGetter<? extends String> postalCodeSource;
    private ValueGetter<? extends String> countrySource;
    private ValueGetter<? extends String> regionSource;
    private ValueGetter<? extends String> stateSource;
    private ValueGetter<? extends String> countySource;
    private ValueGetter<? extends Boolean> defaultFlagSource;
    private ValueGetter<? extends Boolean> primaryFlagSource;
    /**
     * The id is captured once at construction and handed unchanged to setId on every build, so an
     * edited address keeps the id it was opened with.
     */
    private Long addressId;

    /**
     * Parameters are stored as given, without null checks, so a null reader fails only when
     * getValue calls it.
     */
    public ProfileAddressSource(ValueGetter<? extends String> nameSource, ValueGetter<? extends String> lastNameSource, ValueGetter<? extends String> phoneSource, ValueGetter<? extends String> emailSource, ValueGetter<? extends String> streetSource, ValueGetter<? extends String> buildingSource, ValueGetter<? extends String> apartmentSource, ValueGetter<? extends Long> cityIdSource, ValueGetter<? extends String> postalCodeSource, ValueGetter<? extends String> countrySource, ValueGetter<? extends String> regionSource, ValueGetter<? extends String> stateSource, ValueGetter<? extends String> countySource, ValueGetter<? extends Boolean> defaultFlagSource, ValueGetter<? extends Boolean> primaryFlagSource, Long addressId) {
        this.nameSource = nameSource;
        this.lastNameSource = lastNameSource;
        this.phoneSource = phoneSource;
        this.emailSource = emailSource;
        this.streetSource = streetSource;
        this.buildingSource = buildingSource;
        this.apartmentSource = apartmentSource;
        this.cityIdSource = cityIdSource;
        this.postalCodeSource = postalCodeSource;
        this.countrySource = countrySource;
        this.regionSource = regionSource;
        this.stateSource = stateSource;
        this.countySource = countySource;
        this.defaultFlagSource = defaultFlagSource;
        this.primaryFlagSource = primaryFlagSource;
        this.addressId = addressId;
    }

    @Override
    public Address2 getValue() {
        // A fresh scratch object is filled on each call, so no state carries over between calls.
        Address2 address2 = new Address2();
        address2.setAddressName(this.nameSource.getValue());
        address2.setLastName(this.lastNameSource.getValue());
        address2.setPhone(this.phoneSource.getValue());
        address2.setEmail(this.emailSource.getValue());
        address2.setStreet(this.streetSource.getValue());
        address2.setBuilding(this.buildingSource.getValue());
        address2.setApartment(this.apartmentSource.getValue());
        // Unboxing with longValue() means a null city id throws NullPointerException; the same
        // holds for the two Boolean flags below.
        address2.setCityId(this.cityIdSource.getValue().longValue());
        address2.setPostalCode(this.postalCodeSource.getValue());
        address2.setCountry(this.countrySource.getValue());
        address2.setRegion(this.regionSource.getValue());
        address2.setState(this.stateSource.getValue());
        address2.setCounty(this.countySource.getValue());
        address2.setDefault(this.defaultFlagSource.getValue().booleanValue());
        address2.setPrimary(this.primaryFlagSource.getValue().booleanValue());
        address2.setId(this.addressId);
        // Hands out a copy of the assembled address
        return new Address2(address2);
    }
}
