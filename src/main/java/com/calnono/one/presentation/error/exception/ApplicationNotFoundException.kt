/*
 * Exception with no message or cause; its type alone carries meaning.
 */
package com.calnono.one.presentation.error.exception

class ApplicationNotFoundException : Exception()
