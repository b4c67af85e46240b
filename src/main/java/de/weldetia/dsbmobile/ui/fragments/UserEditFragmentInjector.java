package de.weldetia.dsbmobile.ui.fragments;

import de.weldetia.dsbmobile.api.ApiService;

public final class UserEditFragmentInjector {

  /**
   * Overwrites userStore on every call with whatever service is passed.
   */
  public static void injectDependency(UserEditFragment userEditFragment, ApiService apiService) {
    userEditFragment.userStore = apiService;
  }

}
