/*
 * Lists the four states that an alias record's status field can hold.
 */
package com.calnono.one.pl.blik.domain.model.nocodepaymentsv2

enum class OneClickAliasStatusModel {
    PROPOSAL, ACTIVE, SUSPENDED, INACTIVE
}
