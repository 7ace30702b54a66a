/*
 * ProfileNameSource turns four suppliers into a ProfileName, and AddressFormMapper puts its first
 * three parts under Name, LastName and Phone. AddressTextMapper joins first and last name with a
 * space, leaving out a missing part and giving null when both are missing.
 */
package eu.pelravex.vas.s.profile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProfileMappersTest {

    @Test
    fun profileInputsBecomeTheFormFields() {
        val name = ProfileNameSource({ "Ann" }, { "Lee" }, { "555" }, { null }).value
        val fields = AddressFormMapper.INSTANCE.convert(name).fields
        assertEquals("Ann", fields["Name"])
        assertEquals("Lee", fields["LastName"])
        assertEquals("555", fields["Phone"])
    }

    @Test
    fun fullNameSkipsTheMissingPart() {
        assertEquals("Ann Lee", AddressTextMapper.INSTANCE.convert(ProfileName("Ann", "Lee", null, null)))
        assertEquals("Lee", AddressTextMapper.INSTANCE.convert(ProfileName(null, "Lee", null, null)))
        assertNull(AddressTextMapper.INSTANCE.convert(ProfileName(null, null, null, null)))
    }
}
