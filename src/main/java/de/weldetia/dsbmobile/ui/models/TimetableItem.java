/*
 * Concrete row for a Timetable that uses only the shared row behavior.
 */
package de.weldetia.dsbmobile.ui.models;

import androidx.annotation.NonNull;

import de.weldetia.dsbmobile.data.models.Timetable;

public class TimetableItem extends ContentListItem<Timetable> {

  public TimetableItem(@NonNull Timetable timetable) {
    super(timetable);
  }

}
