package app.funds.carousel

/** Payload that asks the holder to refresh its focus style */
object FocusPayload
