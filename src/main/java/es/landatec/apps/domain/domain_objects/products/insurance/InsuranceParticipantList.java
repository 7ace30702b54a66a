/*
 * Builds InsuranceParticipant objects from DTOs in their original order. It can filter them down
 * to the names of those whose type matches the PARTICIPANTS_TO_SHOW entry. createFromDTO is the
 * only way to build one, so the held list is never null.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.sanlibrary.v3.common.dto.InsuranceParticipantDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.InsuranceParticipantsType;

import java.util.ArrayList;
import java.util.List;

public class InsuranceParticipantList {

    private List<InsuranceParticipant> list;

    private InsuranceParticipantList(List<InsuranceParticipant> list) {
        this.list = list;
    }

    public static InsuranceParticipantList createFromDTO(List<InsuranceParticipantDTO> list){
        List<InsuranceParticipant> l = new ArrayList<>();
        if(list != null) {
            for (InsuranceParticipantDTO ipdto : list) {
                l.add(InsuranceParticipant.createFromDTO(ipdto));
            }
        }
        return new InsuranceParticipantList(l);
    }

    public InsuranceParticipant get(int index){return list.get(index);}
    public List<InsuranceParticipant> getList(){return list;}
    /**
     * Compares type ids ignoring case. A participant whose type id is null never matches, because
     * equalsIgnoreCase returns false for null, so that participant is left out. The names keep
     * list order.
     */
    public List<String> getParticipants(){
        ArrayList<String> listString = new ArrayList<>();
        for(InsuranceParticipant i : list){
            if(InsuranceParticipantsType.PARTICIPANTS_TO_SHOW.getType().equalsIgnoreCase(i.getParticipantTypeId())){
                listString.add(i.getFullName());
            }
        }
        return listString;
    }

    public boolean isEmpty(){return list.isEmpty();}
    public int size(){return list.size();}
}
