/*
 * Holds one content item as decoded from JSON, with Gson mapping the capitalized keys such as
 * "Title" and "Childs" onto the fields, and lets it travel between Android components as a
 * Parcelable. Items nest through the childs list, and conType decides, through ContentType,
 * whether an item counts as a folder. There are two comparisons. equals matches id, title, date
 * and detail, plus the child count when this item has children. isSame also checks every remaining
 * field.
 */
package de.weldetia.dsbmobile.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.weldetia.dsbmobile.data.models.enums.ContentType;
import de.weldetia.dsbmobile.util.DateUtils;
import de.weldetia.dsbmobile.util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Content implements Parcelable {
  /**
   * Rebuilds items through the Parcel constructor; newArray only allocates an empty array of the
   * requested size.
   */
  public static final Creator<Content> CREATOR = new Creator<Content>() {
    @Override
    public Content createFromParcel(Parcel in) {
      return new Content(in);
    }
    @Override
    public Content[] newArray(int size) {
      return new Content[size];
    }
  };
  @SerializedName("Date") private String date;
  @SerializedName("Detail") private String detail;
  @SerializedName("Childs") private List<Content> childs;
  @SerializedName("ConType") private int conType;
  /**
   * Starts empty rather than null because equals, hashCode and isSame call methods on id directly.
   */
  @SerializedName("Id") private String id = "";
  @SerializedName("Index") private int index;
  @SerializedName("Preview") private String preview;
  @SerializedName("Prio") private int prio;
  @SerializedName("Tags") private String tags;
  @SerializedName("Title") private String title;
  /**
   * Has no key annotation, so Gson maps it by its field name; it starts empty like id.
   */
  private String guid = "";
  /**
   * Starts true on every new instance, including those Gson creates through the no-argument
   * constructor.
   */
  @Expose private boolean isNew = true;

  public Content(){}

  public Content(String id){
    this.id = id;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them: detail, childs, conType, id,
   * index, preview, prio, tags, guid, date, title, isNew. Adding or moving a field on one side
   * only shifts every later value.
   */
  protected Content(Parcel in) {
    detail = in.readString();
    // readList fills this fresh list, so an item that has been through a Parcel never comes back
    // with childs null.
    childs = new ArrayList<>();
    in.readList(childs, Content.class.getClassLoader());
    conType = in.readInt();
    id = in.readString();
    index = in.readInt();
    preview = in.readString();
    prio = in.readInt();
    tags = in.readString();
    guid = in.readString();
    date = in.readString();
    title = in.readString();
    // isNew travels as an int, 1 for true and 0 for false.
    isNew = in.readInt() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(detail);
    dest.writeList(childs);
    dest.writeInt(conType);
    dest.writeString(id);
    dest.writeInt(index);
    dest.writeString(preview);
    dest.writeInt(prio);
    dest.writeString(tags);
    dest.writeString(guid);
    dest.writeString(date);
    dest.writeString(title);
    dest.writeInt(isNew ? 1 : 0);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Content) {
      Content other = (Content) obj;
      // Two folders with the same id, title, date and detail but different child items still
      // compare equal if both hold, say, three children, since only counts are checked.
      boolean areEqual = id.equals(other.id)
          && StringUtils.equalsNullSafe(title, other.title)
          && date.equals(other.date)
          && StringUtils.equalsNullSafe(detail, other.detail);
      // When this object has children, other must have as many.
      if (childs != null)
        areEqual = areEqual && other.childs != null && childs.size() == other.childs.size();

      return areEqual;
    }
    return false;
  }

  public List<Content> getChilds() {
    return childs;
  }

  public int getConType() {
    return conType;
  }

  public String getDate() {
    return date;
  }

  public Date getDateAsDate() {
    return DateUtils.parseDateTime(date);
  }

  public String getDetail() {
    return detail;
  }

  public String getGuid() {
    return guid;
  }

  public String getId() {
    return id;
  }

  public int getIndex() {
    return index;
  }

  public String getPreview() {
    return preview;
  }

  public int getPrio() {
    return prio;
  }

  public String getTags() {
    return tags;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Uses only id and title, both of which equals compares, so equal objects share a hash.
   */
  @Override
  public int hashCode() {
    // An id whose hashCode is 2 and a null title give 2 * 7687 + 7687 = 23061.
    int hash = id.hashCode() * 7687 + 7687;
    if (title != null) {
      hash = hash + (title.hashCode() * 7687);
    }
    return hash;
  }

  public boolean isFolder() {
    return conType == ContentType.Dir.getValue();
  }

  public boolean isNew() {
    return isNew;
  }

  /**
   * Stricter than equals, it also compares tags, conType, prio, index, preview, guid and isNew,
   * and returns false at the first mismatch.
   */
  public boolean isSame(Content other) {
    if (!id.equals(other.id))
      return false;
    if (!date.equals(other.date))
      return false;
    if (!StringUtils.equalsNullSafe(title, other.title))
      return false;
    if (!StringUtils.equalsNullSafe(detail, other.detail))
      return false;
    if (!StringUtils.equalsNullSafe(tags, other.tags))
      return false;
    if (conType != other.conType)
      return false;
    if (prio != other.prio)
      return false;
    if (index != other.index)
      return false;
    // Children are still compared by count only. Two null lists match, but a null list never
    // matches a non-null one.
    if (childs != null && other.childs != null) {
      if (childs.size() != other.childs.size())
        return false;
    } else if (childs != other.childs)
      return false;
    if (!StringUtils.equalsNullSafe(preview, other.preview))
      return false;
    // guid can be set to null through setGuid, so it is compared null-safely by hand.
    if (guid == null ? other.guid != null : !guid.equals(other.guid))
      return false;
    return isNew == other.isNew;
  }

  public void setChilds(List<Content> childs) {
    this.childs = childs;
  }

  public void setConType(int conType) {
    this.conType = conType;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  /**
   * id and title feed hashCode, so changing either while the item is in a HashSet or is a HashMap
   * key leaves it unreachable there.
   */
  public void setId(String id) {
    this.id = id;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setNew(boolean aNew) {
    isNew = aNew;
  }

  public void setPreview(String preview) {
    this.preview = preview;
  }

  public void setPrio(int prio) {
    this.prio = prio;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ContentType typeOfContent() {
    // Maps the raw conType number to its ContentType entry through findByKey.
    return ContentType.findByKey(conType);
  }
}
