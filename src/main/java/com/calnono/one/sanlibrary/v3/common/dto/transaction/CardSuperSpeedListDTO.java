/*
 * Bundles one page of card entries with its pagination data and a boolean flag, all three set by
 * the constructor. The list and the pagination have no setters and are returned as the same
 * references that were passed in, while the flag can also be changed afterwards.
 */
package com.calnono.one.sanlibrary.v3.common.dto.transaction;

import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO;
import com.calnono.one.sanlibrary.v3.common.model.PaginationDTO;

import java.util.List;

public class CardSuperSpeedListDTO {

    private List<CardSuperSpeedDTO> cardSuperSpeedDTOS;

    private PaginationDTO paginationDTO;

    private boolean indWiZinkCard;

    public CardSuperSpeedListDTO(List<CardSuperSpeedDTO> cardSuperSpeedDTOS, PaginationDTO paginationDTO, boolean indWiZinkCard) {
        this.cardSuperSpeedDTOS = cardSuperSpeedDTOS;
        this.paginationDTO = paginationDTO;
        this.indWiZinkCard = indWiZinkCard;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<CardSuperSpeedDTO> getCardSuperSpeedDTOs() {
        return cardSuperSpeedDTOS;
    }

    public boolean getIndWiZinkCard() {
        return indWiZinkCard;
    }

    public PaginationDTO getPaginationDTO() {
        return paginationDTO;
    }

    public void setIndWiZinkCard(boolean indWiZinkCard) {
        this.indWiZinkCard = indWiZinkCard;
    }

}
