/*
 * Converts any caught Exception into an integer error code.
 */
package app.errors3

interface ErrorCodeMapper {

    fun mapToErrorCode(exception: Exception): Int
}
