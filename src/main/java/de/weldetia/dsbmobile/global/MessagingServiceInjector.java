/*
 * Assigns the given DataRepository to the messaging service's package-private pushRepository
 * field.
 */
package de.weldetia.dsbmobile.global;

import de.weldetia.dsbmobile.repository.DataRepository;

public final class MessagingServiceInjector {
    public static void setPushRepository(DSBFirebaseMessagingService instance, DataRepository pushRepository) {instance.pushRepository = pushRepository;}
}
