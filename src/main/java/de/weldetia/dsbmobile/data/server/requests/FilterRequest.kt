/*
 * Bundles a user's credentials with filter name/value pairs to send to the server. newInstance
 * builds it either from a given user or from the saved one, returning null when no user is saved.
 * Both paths convert the saved filters through fromRoom.
 */
package de.weldetia.dsbmobile.data.server.requests

import androidx.annotation.Keep
import de.weldetia.dsbmobile.storage.SettingsStore
import de.weldetia.dsbmobile.data.models.User

class FilterRequest(
        @Keep val filters : List<Filter>,
        user : User
) : DSBMobileCredentials(user.id.toString(), password = user.password) {

    data class Filter(val name: String, val value: String)
    companion object {
        @JvmStatic
        fun fromRoom(filter: List<de.weldetia.dsbmobile.data.models.Filter>): List<Filter> {
            // Category becomes the pair's name and the saved name becomes its value, so category
            // "class" with name "5a" gives Filter("class", "5a").
            return filter.map { Filter(it.category, it.name) }
        }
        @JvmStatic
        fun newInstance(filters: List<de.weldetia.dsbmobile.data.models.Filter>) : FilterRequest? {
            SettingsStore
                    .getInstance()
                    .user
                    ?.let {
                        return newInstance(filters, it)
                    }
            return null
        }
        @JvmStatic
        fun newInstance(filters: List<de.weldetia.dsbmobile.data.models.Filter>, user : User) : FilterRequest {
            return FilterRequest(
                    fromRoom(filters),
                    user
            )
        }
    }

}
