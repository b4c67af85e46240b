/*
 * Holds the login sent with server requests, with the username defaulting to the school id, and
 * builds it from the saved user when there is one.
 */
package de.weldetia.dsbmobile.data.server.requests

import androidx.annotation.Keep
import de.weldetia.dsbmobile.storage.SettingsStore

open class DSBMobileCredentials(
        @Keep val schoolId: String,
        @Keep val username: String = schoolId,
        @Keep val password: String
) {
    companion object {
        @JvmStatic
        fun getCurrentInstance(): DSBMobileCredentials? {
            SettingsStore
                    .getInstance()
                    .user
                    ?.let {
                        // The user's numeric id serves as the school id and, through the default,
                        // as the username too.
                        return DSBMobileCredentials(it.id.toString(), password = it.password)
                    }
            return null
        }
    }
}
