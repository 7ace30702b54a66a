/*
 * Turns a list of coverage DTOs into InsuranceCoverage objects in DTO order, with the same
 * null-tolerant factory and access methods as the beneficiary list.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.sanlibrary.v3.common.dto.InsuranceCoverageDTO;

import java.util.ArrayList;
import java.util.List;

public class InsuranceCoverageList {
    private List<InsuranceCoverage> list;

    private InsuranceCoverageList(List<InsuranceCoverage> list) {
        this.list = list;
    }

    /**
     * A null argument yields an empty list, so isEmpty and size work on any instance.
     */
    public static InsuranceCoverageList createFromDTO(List<InsuranceCoverageDTO> list){
        List<InsuranceCoverage> l = new ArrayList<>();
        if(list != null) {
            for (InsuranceCoverageDTO bd : list) {
                l.add(InsuranceCoverage.createFromDTO(bd));
            }
        }
        return new InsuranceCoverageList(l);
    }

    public InsuranceCoverage get(int index){return list.get(index);}
    /**
     * Returns the held list itself, so changes made through it show up in this object.
     */
    public List<InsuranceCoverage> getList(){return list;}
    public boolean isEmpty(){return list.isEmpty();}
    public int size(){return list.size();}
}
