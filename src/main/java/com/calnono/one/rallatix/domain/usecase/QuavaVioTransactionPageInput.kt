/*
 * Carries a transaction page request: an id plus three optional paging fields.
 */
package com.calnono.one.rallatix.domain.usecase

public data class QuavaVioTransactionPageInput constructor(
  public val id: String,
  public val pagingLast: String?,
  public val toDate: String?,
  public val operationLP: String?
)
