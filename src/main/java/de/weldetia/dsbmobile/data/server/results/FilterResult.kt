/*
 * Holds one filter category from the server; toRoom turns each of its values into a Filter
 * together with the school id and category name.
 */
package de.weldetia.dsbmobile.data.server.results

import de.weldetia.dsbmobile.data.models.Filter
import com.google.gson.annotations.Expose

data class FilterResult(
        @Expose val name: String,
        @Expose val values: List<String>
) {
    fun toRoom(schoolID: Long): List<Filter> = values.map { Filter(it, schoolID, name) }
}
