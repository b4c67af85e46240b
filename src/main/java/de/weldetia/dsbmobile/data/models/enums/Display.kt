/*
 * Maps the integer codes 0 and 1 to display modes; byMap returns null for any other code.
 */
package de.weldetia.dsbmobile.data.models.enums

enum class Display private constructor(val value: Int) {
    PREVIEW(0b0),
    LIST(0b1);
    companion object {
        private val map = Display.values().associateBy(Display::value)
        @JvmStatic
        fun byMap(value: Int) = map[value]
    }
}
