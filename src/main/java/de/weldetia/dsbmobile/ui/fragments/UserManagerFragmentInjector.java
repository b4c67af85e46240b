package de.weldetia.dsbmobile.ui.fragments;

import de.weldetia.dsbmobile.api.ApiService;

public final class UserManagerFragmentInjector {

  /**
   * Overwrites apiClient on every call with whatever service is passed.
   */
  public static void injectApiClient(UserManagerFragment userManagerFragment, ApiService apiService) {
    userManagerFragment.apiClient = apiService;
  }

}
