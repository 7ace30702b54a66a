/*
 * Wraps a pagination DTO so domain code can read and set its end-of-list flag; both calls go
 * straight to the wrapped DTO, which the wrapper shares with its creator.
 */
package es.landatec.apps.domain.domain_objects.common;

import com.calnono.one.sanlibrary.v3.common.model.PaginationDTO;

public class Pagination {

    private PaginationDTO paginationDTO;

    private Pagination(PaginationDTO paginationDTO) {
        this.paginationDTO = paginationDTO;
    }

    /**
     * Factory method
     *
     * @param pagination DTO instance
     * @return new instance, or null if the DTO is null
     */
    public static Pagination createFromDTO(PaginationDTO pagination) {
        // A null DTO gives null instead of a wrapper, so callers must check the result before use.
        if (pagination != null) {
            return new Pagination(pagination);
        }
        return null;
    }

    public PaginationDTO getPaginationDTO() {
        return this.paginationDTO;
    }

    public boolean isEndList() {
        return paginationDTO.isEndList();
    }

    public void setEndList(Boolean endList) {
        paginationDTO.setEndList(endList);
    }


}
