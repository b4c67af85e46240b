/*
 * Holds the userId argument of the user-edit screen, with -1 standing for no user given.
 * fromBundle hands the Bundle to the Companion factory, which reads the long under "userID", the
 * key that UserManagerFragmentDirections writes. The factory falls back to -1 when the key is
 * absent, and the no-argument constructor reaches the same -1 through the mask constructor.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserEditFragmentArgs {

  public static final de.weldetia.dsbmobile.ui.fragments.UserEditFragmentArgs.UserEditFragmentArgsFactory Companion = new de.weldetia.dsbmobile.ui.fragments.UserEditFragmentArgs.UserEditFragmentArgsFactory(
      null);
  private final long userId;

  public UserEditFragmentArgs() {
    this(0, 1, null);
  }

  public UserEditFragmentArgs(long userId) {
    this.userId = userId;
  }

  /**
   * With mask bit 1 set, userId is replaced by -1: (0, 1, null) stores -1, while (7, 0, null)
   * stores 7.
   */
  public UserEditFragmentArgs(long userId, int defaultsMask, DefaultConstructorMarker marker) {
    this((defaultsMask & 1) != 0 ? -1 : userId);
  }

  public static final de.weldetia.dsbmobile.ui.fragments.UserEditFragmentArgs fromBundle(
      Bundle bundle) {
    return Companion.fromBundle3(bundle);
  }

  public final long getUserId() {
    return this.userId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if ((obj instanceof de.weldetia.dsbmobile.ui.fragments.UserEditFragmentArgs) && this.userId == ((de.weldetia.dsbmobile.ui.fragments.UserEditFragmentArgs) obj).userId) {
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Equal ids give equal hashes, matching equals, which compares only userId.
    return Long.hashCode(this.userId);
  }

  @Override
  public String toString() {
    return "UserEditFragmentArgs(userID=" + this.userId + ")";
  }


  public static final class UserEditFragmentArgsFactory {

    private UserEditFragmentArgsFactory() {
    }

    public UserEditFragmentArgsFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final de.weldetia.dsbmobile.ui.fragments.UserEditFragmentArgs fromBundle3(
        Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(de.weldetia.dsbmobile.ui.fragments.UserEditFragmentArgs.class.getClassLoader());
      return new de.weldetia.dsbmobile.ui.fragments.UserEditFragmentArgs(bundle.containsKey("userID") ? bundle.getLong(
          "userID") : -1);
    }

  }

}
