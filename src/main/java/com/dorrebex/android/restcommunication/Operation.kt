package com.dorrebex.android.restcommunication

/**
 * Wrapper interface for rest calls
 *
 * @param <PARAM>  parameter to call
 * @param <RESULT> type of response
 */
interface Operation<PARAM, RESULT : Any?> : ResultOperation<PARAM, RESULT>
