/*
 * Declares timetable row operations and two sync steps for one guid. deleteAllExcept removes
 * stored rows not contained in the remote list, matched through Timetable.equals. upsertAll stamps
 * each server row with the guid and updates or inserts it by id.
 */
package de.weldetia.dsbmobile.database.dao;

import de.weldetia.dsbmobile.data.models.Timetable;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for timetables; TimetableDaoImpl implements the queries and wraps the two sync steps in
 * a transaction each.
 */
public abstract class TimetableDao {

  public abstract void deleteTimetable(Timetable timetable);

  public abstract Timetable findByFields(String id, String title, String date, String details,
      String guid);

  public abstract List<Timetable> getTimetablesByGuid(String guid);

  abstract List<Timetable> queryByGuid(String guid);

  public abstract long insertTimetable(Timetable timetable);

  public abstract void updateTimetable(Timetable timetable);

  // Deletes the stored timetables of the guid that are not contained in remoteContents.
  public void deleteAllExcept(List<Timetable> remoteContents, String guid) {
    for (Timetable stored : queryByGuid(guid)) {
      if (!remoteContents.contains(stored)) {
        deleteTimetable(stored);
      }
    }
  }

  // Gives each timetable the guid, then updates the stored one with its id or inserts it.
  // findByFields can't tell, as it matches no row whose detail is null.
  public void upsertAll(String guid, List<Timetable> serverContents) {
    // The ids are collected once before the loop, so a server list that holds an unstored id twice
    // sends both rows to insertTimetable.
    List<String> storedIds = new ArrayList<>();
    for (Timetable stored : queryByGuid(guid)) {
      storedIds.add(stored.getId());
    }
    for (Timetable timetable : serverContents) {
      timetable.setGuid(guid);
      // The id alone decides; the other fields play no part in the match.
      if (storedIds.contains(timetable.getId())) {
        updateTimetable(timetable);
      } else {
        insertTimetable(timetable);
      }
    }
  }
}
