/*
 * Declares batch and varargs writes on the entity type, while delete takes a Filter.
 */
package de.weldetia.dsbmobile.database.dao;

import de.weldetia.dsbmobile.data.models.Filter;

import java.util.Collection;

public interface WriteRepository<T> {
  void saveAll(Collection<? extends T> entities);

  void insert(T... entities);

  void update(T... entities);

  void delete(Filter entity);
}
