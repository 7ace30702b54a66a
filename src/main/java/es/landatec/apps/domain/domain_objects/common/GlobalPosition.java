/*
 * Wraps a GlobalPositionDTO and derives display and identity strings for the client from it.
 * createFromDTO is the only way in, and each getter reads the DTO afresh on every call, so nothing
 * is cached. The DTO must be non-null because every getter dereferences it. Name getters prefer
 * the name-without-surname when it is present and fall back to the full client name.
 */
package es.landatec.apps.domain.domain_objects.common;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO;

import es.landatec.apps.domain.extensions.CharSequenceExtensionsKt;

import java.util.Date;

public class GlobalPosition {

    private final GlobalPositionDTO globalPositionDTO;

    private GlobalPosition(GlobalPositionDTO globalPositionDTO) {
        this.globalPositionDTO = globalPositionDTO;
    }

    public static GlobalPosition createFromDTO(GlobalPositionDTO globalPositionDTO) {
        return new GlobalPosition(globalPositionDTO);
    }

    public Date getClientBirthDate() {
        return globalPositionDTO.getClientBirthDate();
    }

    public String getClientPersonCode() {
        // Both user-data getters, like getUserId, return an empty string instead of failing when
        // the user data object is null.
        return globalPositionDTO.getUserDataDTO() != null ? globalPositionDTO.getUserDataDTO().getClientPersonCode() : "";
    }

    public String getClientPersonType() {
        return globalPositionDTO.getUserDataDTO() != null ? globalPositionDTO.getUserDataDTO().getClientPersonType() : "";
    }

    public String getFullName(){
        // When the short name is non-empty, both surname objects are dereferenced without a null
        // check, so both must exist; for example, short name A with surnames B and C gives "A B
        // C". Otherwise the client name is returned as is.
        return (globalPositionDTO.getClientNameWithoutSurname() != null && globalPositionDTO.getClientNameWithoutSurname().length() > 0)?
                globalPositionDTO.getClientNameWithoutSurname() + " "+globalPositionDTO.getClientFirstSurname().getSurname()+" "+globalPositionDTO.getClientSecondSurname().getSurname():
                globalPositionDTO.getClientName();
    }

    public GlobalPositionDTO getGlobalPositionDTO() {
        return globalPositionDTO;
    }

    public String getInitialsLettersName() {
        String initials;
        if (!CharSequenceExtensionsKt.isBlank(getNameWithSurname())) {
            String[] names = getNameWithSurname().split(" ");
            StringBuilder stringBuilder = new StringBuilder();

            // Takes the first character of the first word and of the last word after splitting on
            // single spaces: a camel-cased "Ab Cd Ef" gives "AE", and a single word "Ab" gives
            // "A".
            switch (names.length) {
                case 0:
                    initials = "";
                    break;
                case 1:
                    initials = stringBuilder.append(names[0].charAt(0)).toString();
                    break;
                default:
                    initials = stringBuilder.append(names[0].charAt(0)).append(names[names.length - 1].charAt(0)).toString();
                    break;
            }
        } else {
            initials = "";
        }
        return initials;
    }

    public String getName() {
        String name = globalPositionDTO.getClientNameWithoutSurname();
        if (name == null || name.length() == 0) {
            name = globalPositionDTO.getClientName();
        }
        return name;

    }

    public String getNameWithSurname() {
        String nameWithSurname = globalPositionDTO.getClientName();
        // Only the first surname is appended, and only when the short name isn't blank and the
        // first surname object exists; whichever value wins is then camel-cased.
        nameWithSurname = (!CharSequenceExtensionsKt.isBlank(globalPositionDTO.getClientNameWithoutSurname()) && globalPositionDTO.getClientFirstSurname() != null) ? globalPositionDTO.getClientNameWithoutSurname() + " " + globalPositionDTO.getClientFirstSurname().getSurname() : nameWithSurname;
        nameWithSurname = StringExtensionsKt.toAliasCamelCase(nameWithSurname);
        return nameWithSurname;
    }

    public String getUserId() {
        // Person type comes before person code with no separator, so type P and code 12 give
        // "P12".
        return globalPositionDTO.getUserDataDTO() != null ? globalPositionDTO.getUserDataDTO().getClientPersonType() + globalPositionDTO.getUserDataDTO().getClientPersonCode() : "";
    }
}
