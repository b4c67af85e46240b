/*
 * A Content subtype with no fields or methods of its own.
 */
package de.weldetia.dsbmobile.data.models;

public class News extends Content{
}
