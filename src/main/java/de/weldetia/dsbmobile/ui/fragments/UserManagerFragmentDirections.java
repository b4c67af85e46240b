/*
 * Builds the navigation action from the user manager screen to the user edit screen, carrying one
 * long userId. Companion.actionToUserEdit wraps the given id, and the navigation component reads
 * the action id and the Bundle. The Bundle stores the id under "userID" for UserEditFragmentArgs
 * to read back. The no-argument and mask constructors default the id to -1, the same value
 * UserEditFragmentArgs uses when no id is given.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.weldetia.ihk.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserManagerFragmentDirections {

  public static final DirectionsFactory Companion = new DirectionsFactory(null);

  private static final class ActionUserManagerFragmentToUserEditFragment implements NavDirections {

    private final long userId;

    public ActionUserManagerFragmentToUserEditFragment() {
      // Passes mask 1, so the stored id is -1 rather than 0.
      this(0L, 1, null);
    }

    public ActionUserManagerFragmentToUserEditFragment(long userId) {
      this.userId = userId;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putLong("userID", this.userId);
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_userManagerFragment_to_userEditFragment;
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        // Equality and hashCode depend only on userId.
        if ((obj instanceof ActionUserManagerFragmentToUserEditFragment) && this.userId == ((ActionUserManagerFragmentToUserEditFragment) obj).userId) {
          return true;
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return Long.hashCode(this.userId);
    }

    @Override
    public String toString() {
      return "ActionUserManagerFragmentToUserEditFragment(userID=" + this.userId + ")";
    }

    public ActionUserManagerFragmentToUserEditFragment(long userId, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? -1 : userId);
    }
  }

  public static final class DirectionsFactory {

    private DirectionsFactory() {
    }

    public DirectionsFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections actionToUserEdit(long userId) {
      return new ActionUserManagerFragmentToUserEditFragment(userId);
    }
  }

}
