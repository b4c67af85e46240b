/*
 * Declares the row operations for news and builds two sync steps on them. replaceNews removes
 * stored rows of a guid that the new list lacks. saveAllNews stamps each item with the guid and
 * inserts or updates it by looking up id and guid. Matching in replaceNews relies on News.equals
 * through List.contains.
 */
package de.weldetia.dsbmobile.database.dao;

import de.weldetia.dsbmobile.data.models.News;

import java.util.List;

/**
 * DAO for news, kept like the documents: the rows of one guid are replaced by the loaded list.
 */
public abstract class NewsDao {

  public abstract List<News> getNewsByGuid(String guid);

  abstract News findNews(String id, String guid);

  abstract void insertNews(News news);

  abstract void updateNews(News news);

  abstract void deleteNews(News news);

  // Deletes the stored news of the guid that are not contained in data.
  public void replaceNews(String guid, List<News> data) {
    for (News stored : getNewsByGuid(guid)) {
      if (!data.contains(stored)) {
        deleteNews(stored);
      }
    }
  }

  // Gives each news the guid, then inserts it or updates the stored one.
  public void saveAllNews(String guid, List<News> data) {
    for (News news : data) {
      news.setGuid(guid);
      if (findNews(news.getId(), guid) == null) {
        insertNews(news);
      } else {
        updateNews(news);
      }
    }
  }
}
