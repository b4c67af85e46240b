/*
 * Serializable container for a list of UserOld entries with a fixed serialVersionUID.
 */
package de.weldetia.dsbmobile.data.models.old;

import java.io.Serializable;
import java.util.ArrayList;

@Deprecated
public class LegacyUserStore implements Serializable {

    private static final long serialVersionUID = -6096148008152593703L;

    public ArrayList<UserOld> users;

}
