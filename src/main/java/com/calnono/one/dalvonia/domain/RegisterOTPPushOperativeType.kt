package com.calnono.one.dalvonia.domain

enum class RegisterOTPPushOperativeType {
	/**
	 * User has not registered to OTP Push
	 */

	NOT_REGISTERED,

	/**
	 * User has registered to OTP Push
	 */

	REGISTERED,

	/**
	 * A third state besides registered or not: the user has no phone.
	 */
	WITHOUT_PHONE
}
