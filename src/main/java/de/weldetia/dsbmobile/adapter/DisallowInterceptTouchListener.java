/*
 * Touch listener shared as a single instance that keeps a view's parent from intercepting its
 * touch stream.
 */
package de.weldetia.dsbmobile.adapter;

import android.view.MotionEvent;
import android.view.View;

final class DisallowInterceptTouchListener implements View.OnTouchListener {
    public static final DisallowInterceptTouchListener INSTANCE = new DisallowInterceptTouchListener();

    private DisallowInterceptTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs on every event; returning false lets the view still handle the touch itself.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
