/*
 * Orders Content objects according to the sort mode and sort order stored for a ContentViewType,
 * optionally placing directories ahead of other entries. Any pair that is not two Content objects
 * compares as equal.
 */
package de.weldetia.dsbmobile.adapter;

import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentType;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.data.models.enums.SortMode;
import de.weldetia.dsbmobile.data.models.enums.SortOrder;
import de.weldetia.dsbmobile.util.StringUtils;

public class ContentComparator {
    public static int compareContents(Object obj1, Object obj2, ContentViewType cvt) {
        return compareContentsOrdered(obj1, obj2, cvt, false);
    }

    /**
     * Settings are read again for each comparison, so a changed sort setting takes effect the next
     * time the list is sorted. Example: with DATE and ASCENDING, two items on the same date titled
     * "apple" and "Banana" are ordered by a case-insensitive title comparison, so "apple" comes
     * first.
     */
    public static int compareContentsOrdered(Object obj1, Object obj2,
                                             ContentViewType cvt, boolean directoriesFirst) {
        if (obj1 instanceof Content && obj2 instanceof Content) {
            Content content1 = (Content) obj1;
            Content content2 = (Content) obj2;
            // Only applies when the two types differ; if neither side is Dir, the code falls
            // through to the normal sort.
            if (directoriesFirst && content1.getConType() != content2.getConType()) {
                if (content1.typeOfContent() == ContentType.Dir) {
                    return -1;
                } else if (content2.typeOfContent() == ContentType.Dir) {
                    return 1;
                }
            }
            SettingsStore settings = SettingsStore.getInstance();
            SortMode sortMode = settings.getSortMode(cvt);
            SortOrder sortOrder = settings.getSortOrder(cvt);
            String title1 = content1.getTitle();
            String title2 = content2.getTitle();
            int diff;
            switch (sortMode) {
                case DATE:
                    if (sortOrder == SortOrder.ASCENDING) {
                        diff = content1.getDateAsDate().compareTo(content2.getDateAsDate());
                        return diff == 0 ? StringUtils.compareIgnoreCase(title1, title2) : diff;
                    } else {
                        // Descending order swaps both arguments, including in the title tie-break,
                        // so items on the same date run from Z to A.
                        diff = content2.getDateAsDate().compareTo(content1.getDateAsDate());
                        return diff == 0 ? StringUtils.compareIgnoreCase(title2, title1) : diff;
                    }
                case TITLE:
                    if (sortOrder == SortOrder.ASCENDING) {
                        return StringUtils.compareIgnoreCase(title1, title2);
                    } else {
                        return StringUtils.compareIgnoreCase(title2, title1);
                    }
                // Any other sort mode leaves the pair unordered.
                default:
                    break;
            }
        }
        return 0;
    }
}
