package de.weldetia.dsbmobile.data.server.results

import androidx.annotation.Keep

/**
 * Callers read the message through getErrorMessage, which maps empty to null.
 */
data class BaseDSBMobileResult<T> @Keep constructor(
        val success: Boolean,
        val payload: T,
        val statusCode: Int,
        private val errorMessage : String?
) {
    // An empty message is reported as no message
    fun getErrorMessage(): String? = if (errorMessage.isNullOrEmpty()) null else errorMessage
}
