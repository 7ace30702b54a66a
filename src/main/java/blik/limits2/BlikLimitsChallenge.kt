/*
 * Returns the response's challenge only when its status code is 200, and null for any other
 * status.
 */
package blik.limits2

import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsChallengeStatusResponse

fun BlikLimitsChallengeStatusResponse.extractChallenge(): String? {
	return when (statusCode) {
		200 -> challengeDto?.challenge
		else -> null
	}
}
