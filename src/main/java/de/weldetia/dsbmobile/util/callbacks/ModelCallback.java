/*
 * A generic single-method callback that passes one result of type Model.
 */
package de.weldetia.dsbmobile.util.callbacks;

public interface ModelCallback<Model> {
    void onResult(Model model);
}
