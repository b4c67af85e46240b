/*
 * Compares an incoming list of content items with an existing one and reports, through a callback,
 * which items changed, which were removed and which were added. Items are matched by content id
 * and compared with isSame. The diff runs only when update is called, on the lists passed to the
 * constructor.
 */
package de.weldetia.dsbmobile.storage;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.ui.models.ContentListItem;

import java.util.ArrayList;
import java.util.List;

public class ListDiffer<Model extends ContentListItem<? extends Content>> {
  private List<Model> existing;
  private List<Model> incoming;
  private DiffCallback<Model> callback;

  public ListDiffer(List<Model> incoming, List<Model> existing, DiffCallback<Model> callback) {
    this.existing = existing;
    this.incoming = incoming;
    this.callback = callback;
  }

  // Items are matched by content id; matched items with the same content are unchanged,
  // otherwise the existing item counts as changed. Unmatched items are added or removed.
  private void computeDiff() {
    List<Model> changed = new ArrayList<>();
    List<Model> unchanged = new ArrayList<>();
    // The nested scan costs incoming times existing comparisons, and the break stops at the first
    // existing item with the same id.
    for (Model i : incoming)
      for (Model e : existing)
        if (i.getContent().getId().equals(e.getContent().getId())) {
          // changed collects the existing item, while unchanged collects the incoming one. These
          // are the objects that the subtractions below remove.
          if (i.getContent().isSame(e.getContent()))
            unchanged.add(i);
          else
            changed.add(e);
          break;
        }
    List<Model> all = new ArrayList<>(changed);
    all.addAll(unchanged);
    // removeAll compares by equals. An incoming item stays in added unless it, or an item equal to
    // it, is in changed or unchanged, and the same rule applies to removed.
    List<Model> added = new ArrayList<>(incoming);
    added.removeAll(all);
    List<Model> removed = new ArrayList<>(existing);
    removed.removeAll(all);

    // With no callback, the diff is computed and then discarded.
    if (callback != null)
      callback.onDiffComputed(changed, removed, added);
  }

  public void update() {
    computeDiff();
  }

  public interface DiffCallback<Model> {
    void onDiffComputed(List<Model> updated, List<Model> removed, List<Model> added);
  }
}
