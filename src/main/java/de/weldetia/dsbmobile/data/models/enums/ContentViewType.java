/*
 * Screens or lists whose display and sort settings are stored separately.
 */
package de.weldetia.dsbmobile.data.models.enums;

public enum ContentViewType {
        PLANS, POSTER, NEWS, FOLDER, FOLDER_ITEMS, VIDEO,
        HOME_IHK, HOME, FILTERS_LIST };
