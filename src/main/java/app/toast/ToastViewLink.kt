package app.toast

/** The optional link row of a toast (ToastData.toastViewLink); nothing reads its content yet. */
class ToastViewLink
