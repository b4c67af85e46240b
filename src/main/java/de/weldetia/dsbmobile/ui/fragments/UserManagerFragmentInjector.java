package de.weldetia.dsbmobile.ui.fragments;

import de.weldetia.dsbmobile.api.ApiService;

public final class UserManagerFragmentInjector {

  /**
   * Overwrites userStore on every call with whatever service is passed.
   */
  public static void injectDependency(UserManagerFragment userManagerFragment, ApiService apiService) {
    userManagerFragment.userStore = apiService;
  }

}
