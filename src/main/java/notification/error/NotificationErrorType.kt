package notification.error

/**
 * Closed set of outcomes NotificationErrorParser can return, one singleton object per case.
 */
public sealed class NotificationErrorType {
    public object InvalidRequest : NotificationErrorType()
    public object UnknownError : NotificationErrorType()
    public object ServerError : NotificationErrorType()
}
