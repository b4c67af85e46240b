/*
 * Room DAO for per-user filter rows. Two observable queries and one plain query read a user's
 * filters, and findFilter observes one row by type and value. replaceFilters deletes the user's
 * rows whose value is not among the names of the given filters.
 */
package de.weldetia.dsbmobile.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import de.weldetia.dsbmobile.data.models.Filter;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface FilterDao extends WriteRepository<Filter> {
  @Query("SELECT * FROM filtertable WHERE userid = :userId AND type = :type AND value = :value")
  LiveData<Filter> findFilter(long userId, String type, String value);

  @Query("SELECT * FROM filtertable WHERE userid = :userId")
  LiveData<List<Filter>> observeFilters(long userId);

  // Hands the names of the given filters on to replaceNames.
  @Transaction
  default void replaceFilters(long userId, List<Filter> filters) {
    List<String> names = new ArrayList<>(filters.size());

    for (Filter filter : filters) {
      names.add(filter.getName());
    }

    // Names are matched against the value column. With an empty list, SQLite treats NOT IN () as
    // true, so every filter of the user is deleted.
    replaceNames(userId, names);
  }

  @Query("DELETE FROM filtertable WHERE userid = :userId AND value NOT IN (:names)")
  void replaceNames(long userId, List<String> names);

  @Query("SELECT * FROM filtertable WHERE userid = :userId")
  List<Filter> getFilters(long userId);

  @Query("SELECT * FROM filtertable WHERE userid = :userId")
  LiveData<List<Filter>> observeFilterList(long userId);
}
