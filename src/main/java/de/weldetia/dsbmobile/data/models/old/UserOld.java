package de.weldetia.dsbmobile.data.models.old;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Klasse Nutzer
 * Über die Klasse Nutzer werden Anmeldedaten und Einstellungen eines Nutzers gespeichert
 *
 */
@Deprecated
public class UserOld implements Serializable {

    /**
     * The fixed UID keeps already serialized users readable. Changing it makes reading that stored
     * data fail.
     */
    private static final long serialVersionUID = -2170201236721629619L;
    private static final int VERSION = 1;


    /**
     * Nothing in this class assigns the m-prefixed fields. They hold whatever deserialization
     * restored, otherwise null.
     */
    @Deprecated
    private String mLogin;
    @Deprecated
    private String mPass;
    @Deprecated
    private String mName;

    private String identifier;
    private String password;
    private String name;
    /**
     * The initializer only runs on construction. A deserialized instance whose stored data lacks
     * this field gets false instead.
     */
    private boolean pushEnabled = true;
    private boolean isActive;

    /**
     * Basis-Konstruktor der Klasse.
     */
    public UserOld() {
    }

    /**
     * Erweiterter Konstruktor, welcher die Klassenvariablen setzen kann.
     *
     * @param identifier Schüler-Kennung, die zum Login nutzbar ist
     * @param password   Schüler-Passwort, das zum Login nutzbar ist
     * @param name       Nutzer-Name
     * @param isActive   gibt an, ob der Nutzer aktiv ist
     */
    public UserOld(String identifier, String password, String name, boolean isActive) {
        // pushEnabled is not a parameter here and keeps its default of true.
        this.identifier = identifier;
        this.password = password;
        this.name = name;
        this.isActive = isActive;
    }

    /**
     * liefert die ID des Nutzers
     *
     * @return Nutzer-Identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * liefert den Namen des Nutzers
     *
     * @return Nutzer-Name
     */
    public String getName() {
        return name;
    }

    /**
     * liefert das Passwort des Nutzers
     *
     * @return Nutzer-Password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return mLogin
     */
    public String getmLogin() {
        return mLogin;
    }

    /**
     * @return mName
     */
    public String getmName() {
        return mName;
    }

    /**
     * @return mPass
     */
    public String getmPass() {
        return mPass;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Gibt an, ob dieser Benutzer Push-Benachrichtigungen empfangen darf.
     */
    public boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * Setzt den Wert des Attributs isActive
     *
     * @param active ob der Nutzer aktiv ist
     */
    public void setActive(boolean active) {
        isActive = active;
    }


    /**
     * Wird genutzt, um dem entsprechenden Nutzer eine Identifikationsnummer zuzuweisen
     *
     * @param identifier Identifikationsnummer
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }


    /**
     * Wird genutzt, um dem entsprechenden Nutzer einen Namen zuzuweisen
     *
     * @param name Name des Schülers
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Wird genutzt, um dem entsprechenden Nutzer ein Passwort zum Login zuzuweisen
     *
     * @param password Passwort des Schülers
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Legt fest, ob dieser Benutzer Push-Benachrichtigungen empfangen darf.
     */
    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    /**
     * Writes the keys name, id, active, password and pushEnabled. If a put fails it returns null
     * instead of throwing, so callers must handle null.
     */
    public JSONObject toJSON() {

        try {
            JSONObject obj = new JSONObject();
            obj.put("name", name);
            obj.put("id", identifier);
            obj.put("active", isActive);
            obj.put("password", password);
            obj.put("pushEnabled", pushEnabled);
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public String toString() {
        return "OldUser{" +
                "identifier='" + identifier + '\'' +
                ", password='" + password + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
