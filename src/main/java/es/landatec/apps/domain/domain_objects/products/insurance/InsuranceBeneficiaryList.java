/*
 * Wraps beneficiary DTOs as InsuranceBeneficiary objects held in one list built by the static
 * factory, then offers indexed access, size checks and the beneficiaries' names. The constructor
 * is private, so every instance comes through createFromDTO and the held list is never null.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.sanlibrary.v3.common.dto.InsuranceBeneficiaryDTO;

import java.util.ArrayList;
import java.util.List;

public class InsuranceBeneficiaryList {

    private List<InsuranceBeneficiary> list;

    private InsuranceBeneficiaryList(List<InsuranceBeneficiary> list) {
        this.list = list;
    }

    /**
     * A null argument gives an empty list rather than an error, and the order of the DTOs is kept.
     */
    public static InsuranceBeneficiaryList createFromDTO(List<InsuranceBeneficiaryDTO> list){
        List<InsuranceBeneficiary> l = new ArrayList<>();
        if(list != null) {
            for (InsuranceBeneficiaryDTO bd : list) {
                l.add(InsuranceBeneficiary.createFromDTO(bd));
            }
        }
        return new InsuranceBeneficiaryList(l);
    }

    public InsuranceBeneficiary get(int index){return list.get(index);}
    /**
     * Builds a new list of names in the same order as the held list, one entry per beneficiary.
     */
    public List<String> getBeneficiaries(){
        ArrayList<String> listString = new ArrayList<>();
        for(InsuranceBeneficiary i : list){
            listString.add(i.getName());
        }
        return listString;
    }
    public List<InsuranceBeneficiary> getList(){return list;}
    public boolean isEmpty(){return list.isEmpty();}
    public int size(){return list.size();}
}
