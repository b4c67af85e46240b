/*
 * Three list kinds; getTypeVisibility tests a model against one of them.
 */
package de.weldetia.dsbmobile.ui.models;

public enum ShimmerType {
    POSTERS,
    PLANS,
    NEWS
}
