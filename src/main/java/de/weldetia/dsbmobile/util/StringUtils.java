package de.weldetia.dsbmobile.util;

public class StringUtils {
  // Vergleicht zwei Strings ohne Beachtung der Groß-/Kleinschreibung, null-sicher
  public static int compareIgnoreCase(String s1, String s2) {
    // null sorts before any string, and two nulls are equal; e.g. (null, "a") gives -1.
    if ((s1 == null) || (s2 == null)) {
      if (s1 == s2) {
        return 0;
      } else if (s1 != null) {
        return 1;
      } else {
        return -1;
      }
    }
    return s1.compareToIgnoreCase(s2);
  }

  public static boolean equalsNullSafe(String s1, String s2) {
    if ((s1 == null) || (s2 == null)) {
      return s1 == s2;
    } else {
      return s1.equals(s2);
    }
  }


  // Gibt die Initialen eines Namens zurück
  public static String initials(String name) {
    // null yields two spaces rather than an empty string.
    if (name == null) {
      return "  ";
    }
    // Punctuation becomes spaces, so "Anna-Maria Schmidt" splits into "Anna", "Maria" and
    // "Schmidt" and gives "AM".
    String cleaned = name.replaceAll("[^\\w\\s]", " ");
    String delim = " ";
    if (!cleaned.contains(" ")) {
      if (cleaned.contains("-")) {
        delim = "-";
      } else if (cleaned.contains("_")) {
        delim = "_";
      } else {
        delim = null;
      }
    }
    StringBuilder res = new StringBuilder();

    // Ohne Trennzeichen gibt es keine Teile; dann zählt nur der erste Buchstabe
    String[] parts = delim != null ? cleaned.split(delim) : new String[0];
    for (String part : parts) {
      // Empty parts from leading or repeated separators are skipped. At most two letters are
      // taken.
      if ((part != null) && (!part.isEmpty())) {
        res.append(part.substring(0, 1));
      }
      if (res.length() >= 2) {
        break;
      }
    }
    // A single word, e.g. "anna", yields "A"; an empty name yields "".
    if ((res.length() == 0) && (!cleaned.isEmpty())) {
      res.append(cleaned.substring(0, 1));
    }
    return res.toString().toUpperCase();
  }

  /**
   * Erzeugt aus einem String einen HEX-Hashwert als Farbe.
   *
   * @param str Eingabestring
   * @return Eine Farbe im Format #RRGGBB mit Rotanteil 0x99, Grün- und Blauanteil aus dem Hashwert
   */
  public static String hashColor(String str) {
    // Keeps the low 16 bits; e.g. "a" hashes to 97 = 0x61, giving "#990061". str must not be null.
    final int hash = str.hashCode() & 0xFFFF;
    return String.format("#99%04X", hash);
  }

}
