/*
 * Combines ValueAction of T and ServiceOperation into one contract type.
 */
package com.dorrebex.android.restcommunication

import com.dorrebex.android.base.interfaces.ValueAction

interface RestServiceContract<T> : ValueAction<T>,
    ServiceOperation
