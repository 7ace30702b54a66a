/*
 * Wraps one participant DTO and derives two values from it: a display name and the id of the
 * participant's type.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.sanlibrary.v3.common.dto.InsuranceParticipantDTO;

public class InsuranceParticipant {

    private InsuranceParticipantDTO insuranceParticipantDTO;

    private InsuranceParticipant(InsuranceParticipantDTO insuranceParticipantDTO) {
        this.insuranceParticipantDTO = insuranceParticipantDTO;
    }

    public static InsuranceParticipant createFromDTO(InsuranceParticipantDTO insuranceParticipantDTO){
        return new InsuranceParticipant(insuranceParticipantDTO);
    }

    /**
     * Joins the name with each surname that is non-null, using single spaces; for name "Ana",
     * surname1 "Ruiz" and surname2 null the result is "Ana Ruiz".
     */
    public String getFullName(){
        return insuranceParticipantDTO.getName()+
                ((insuranceParticipantDTO.getSurname1() != null)?" "+insuranceParticipantDTO.getSurname1():"")+
                ((insuranceParticipantDTO.getSurname2() != null)?" "+insuranceParticipantDTO.getSurname2():"");
    }

    public String getParticipantTypeId(){
        // Returns null when the DTO has no participant type, instead of dereferencing it.
        return (insuranceParticipantDTO.getParticipantType() != null)?insuranceParticipantDTO.getParticipantType().getId():null;
    }
}
