package de.weldetia.dsbmobile.global;

import g.a.c;

public final class AppInjection {
    /**
     * Writes App.injector directly, so this class must stay in App's package.
     */
    public static void setInjector(App instance, c<Object> injector) {instance.injector = injector;}
}
