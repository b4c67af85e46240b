/*
 * Wraps the server's list of filter categories, which may be null.
 */
package de.weldetia.dsbmobile.data.server.results

data class FiltersResult(val filters: List<FilterResult>?)
