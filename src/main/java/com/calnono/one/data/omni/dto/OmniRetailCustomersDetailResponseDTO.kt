/*
 * Maps each section key to its section, and LinkedHashMap keeps entries in insertion order.
 */
package com.calnono.one.data.omni.dto

class OmniRetailCustomersDetailResponseDTO : LinkedHashMap<String, OmniCustomersUnifiedSectionDTO>()
