/*
 * Checks whether a string is null, empty, or whitespace only.
 */
package app.text2;

import java.util.regex.Pattern;

public abstract class Strings {
  static {
    Pattern.compile("\\$\\{(.*?)\\}");
  }

  public static boolean isBlank(String value) {
    return value == null || value.trim().isEmpty();
  }
}
