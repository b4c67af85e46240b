/*
 * Holds one account and defines two notions of sameness: equals and hashCode look only at id,
 * while equalsFull also compares username, password and guid null-safely. The guid is the only
 * field with a setter; the others are set by the constructors.
 */
package de.weldetia.dsbmobile.data.models;

import de.weldetia.dsbmobile.util.StringUtils;

/**
 * A stored account: the numeric id (also the school id of its filters), its name, password and
 * the GUID the server gives on login. Stored as JSON by SettingsStore; two users are equal when
 * their ids are.
 */
public class User {
  private long id;
  private String username;
  private String password;
  private String guid;

  /**
   * Leaves every field at its default: id 0 and null strings.
   */
  public User() {
  }

  public User(long id, String username, String password) {
    this.id = id;
    this.username = username;
    this.password = password;
  }

  public long getId() {
    return id;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public boolean equalsId(User other) {
    return other != null && id == other.id;
  }

  /**
   * Lets callers tell a changed account apart from one that only shares its id.
   */
  public boolean equalsFull(User other) {
    return equalsId(other)
        && StringUtils.equalsNullSafe(username, other.username)
        && StringUtils.equalsNullSafe(password, other.password)
        && StringUtils.equalsNullSafe(guid, other.guid);
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof User && equalsId((User) obj);
  }

  @Override
  public int hashCode() {
    return Long.hashCode(id);
  }
}
