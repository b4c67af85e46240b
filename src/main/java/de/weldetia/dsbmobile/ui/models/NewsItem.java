/*
 * Row for a News model that also exposes the news date as a Date object.
 */
package de.weldetia.dsbmobile.ui.models;

import androidx.annotation.NonNull;

import de.weldetia.dsbmobile.data.models.News;

import java.util.Date;

public class NewsItem extends ContentListItem<News> {

    public NewsItem(@NonNull News news) {
        super(news);
    }

    @NonNull
    public Date getDate() {
        return content.getDateAsDate();
    }
}
