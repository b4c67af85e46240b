/*
 * Backs NewsDao with a ContentTable on table news and runs the whole of replaceNews in one
 * transaction. The per-row transactions in ContentTable nest inside it, so if any delete fails,
 * none of them is committed. saveAllNews is not wrapped, so each insert or update commits alone.
 */
package de.weldetia.dsbmobile.database.dao;

import androidx.room.RoomDatabase;

import de.weldetia.dsbmobile.data.models.News;

import java.util.List;

public final class NewsDaoImpl extends NewsDao {
  private final RoomDatabase __db;
  private final ContentTable<News> news;

  public NewsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.news = new ContentTable<>(__db, "news", News::new);
  }

  @Override
  public List<News> getNewsByGuid(String guid) {
    return news.queryByGuid(guid);
  }

  @Override
  News findNews(String id, String guid) {
    return news.find(id, guid);
  }

  @Override
  void insertNews(News item) {
    news.insert(item);
  }

  @Override
  void updateNews(News item) {
    news.update(item);
  }

  @Override
  void deleteNews(News item) {
    news.delete(item);
  }

  @Override
  public void replaceNews(String guid, List<News> data) {
    __db.beginTransaction();
    try {
      super.replaceNews(guid, data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
