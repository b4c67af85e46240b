/*
 * Starts MediaFullscreenActivity with a start position and a content type under "type_key".
 * Posters pass a list of Content, while video passes a string under the same "mediaList" key, so
 * the activity must read that extra according to the type.
 */
package de.weldetia.dsbmobile.util;

import android.content.Context;
import android.content.Intent;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.ui.activities.MediaFullscreenActivity;

import java.util.ArrayList;
import java.util.List;

public class MediaLauncher {
    public static void openPosters(Context context, int position, List<? extends Content> mediaList) {
        Intent intent = new Intent(context, MediaFullscreenActivity.class);
        // Copies the list into an ArrayList, because putParcelableArrayListExtra accepts only that
        // type.
        intent.putParcelableArrayListExtra("mediaList", new ArrayList<>(mediaList));
        intent.putExtra("position", position);
        intent.putExtra("type_key", ContentViewType.POSTER);
        context.startActivity(intent);
    }

    public static void openVideo(Context context, int position, String mediaList) {
        Intent intent = new Intent(context, MediaFullscreenActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type_key", ContentViewType.VIDEO);
        intent.putExtra("mediaList", mediaList);
        context.startActivity(intent);
    }
}
