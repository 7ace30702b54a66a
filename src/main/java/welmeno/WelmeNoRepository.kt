package welmeno

/**
 * Source of the user's last access, shown on the welcome screen (personalarea GetLastAccessUseCase).
 */
interface WelmeNoRepository {
    fun getLastAccess(): String
}
