/*
 * Empty marker interface for card kinds, which CoreCardTypeModel implements.
 */
package com.calnono.one.domain.type.cards

interface CardTypeModel
