/*
 * Assigns the DataRepository and the UserViewModel to PushJobService's package-private injected
 * fields, with one setter for each; neither setter checks for null.
 */
package de.weldetia.dsbmobile.global;

import de.weldetia.dsbmobile.repository.DataRepository;
import de.weldetia.dsbmobile.viewmodel.UserViewModel;

public final class PushJobInjector {
    public static void setPushRepository(PushJobService instance, DataRepository pushRepository) {instance.pushRepository = pushRepository;}
    public static void setUserViewModel(PushJobService instance, UserViewModel userViewModel) {instance.userViewModel = userViewModel;}
}
