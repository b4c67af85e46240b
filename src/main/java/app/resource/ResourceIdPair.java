/*
 * Holds two fixed integer identifiers as constants for later lookup.
 */
package app.resource;

public final class ResourceIdPair{
    public static final int idFirst = 2131361794;

    public static final int idSecond = 2131361810;

}
