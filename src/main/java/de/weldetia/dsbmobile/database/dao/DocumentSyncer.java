/*
 * Keeps the stored documents of one guid in step with a fetched list. saveAllDocuments stamps each
 * document with the guid, then inserts it or updates the stored row. removeMissing deletes the
 * stored rows that do not appear in the kept list. The query and write methods are abstract Room
 * declarations that a subclass implements. removeMissing runs as one transaction, while
 * saveDocument looks up and then writes in two separate calls.
 */
package de.weldetia.dsbmobile.database.dao;

import android.util.Log;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import de.weldetia.dsbmobile.data.models.Document;

import java.util.List;

public abstract class DocumentSyncer {
  private static final String TAG = "DocumentSyncer";

  // Deletes the stored documents of the guid that are not contained in keep.
  @Transaction
  public void removeMissing(String guid, List<Document> keep) {
    List<Document> stored = findByGuid(guid);

    if (stored != null) {
      for (Document doc : stored) {
        // List.contains compares by Document.equals, so whether a freshly read row survives
        // depends on how that equals treats the kept objects.
        if (!keep.contains(doc)) {
          Log.d(TAG, "delete " + doc.getTitle());
          deleteDocument(doc);
        }
      }
    }
  }

  @Query("SELECT * FROM documents WHERE id = :id AND guid = :guid")
  abstract Document findDocument(String id, String guid);

  @Query("SELECT * FROM documents WHERE guid = :guid ORDER BY date DESC")
  public abstract List<Document> findByGuid(String guid);

  @Query("SELECT * FROM documents WHERE guid = :guid ORDER BY date DESC")
  public abstract List<Document> queryByGuid(String guid);

  @Delete
  public abstract void deleteDocument(Document doc);

  @Insert(onConflict = OnConflictStrategy.ABORT)
  public abstract long insertDocument(Document d);

  @Update(onConflict = OnConflictStrategy.ABORT)
  public abstract void updateDocument(Document d);

  // Inserts the document, or updates the stored one with the same id and guid.
  public void saveDocument(String guid, Document doc) {
    // The guid is set before the lookup so that the row is both found and written under the
    // caller's guid, whatever guid the document carried before.
    doc.setGuid(guid);
    Document stored = findDocument(doc.getId(), guid);

    // A missing row means insert; otherwise the update rewrites the row keyed by the same id and
    // guid.
    if (stored == null) {
      insertDocument(doc);
    } else {
      updateDocument(doc);
    }
  }

  public void saveAllDocuments(String guid, List<Document> docs) {
    for (Document doc : docs) {
      saveDocument(guid, doc);
    }
  }
}
