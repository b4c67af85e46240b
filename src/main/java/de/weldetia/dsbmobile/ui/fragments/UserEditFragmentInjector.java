package de.weldetia.dsbmobile.ui.fragments;

import de.weldetia.dsbmobile.api.ApiService;

public final class UserEditFragmentInjector {

  /**
   * Overwrites apiClient on every call with whatever service is passed.
   */
  public static void injectApiClient(UserEditFragment userEditFragment, ApiService apiService) {
    userEditFragment.apiClient = apiService;
  }

}
