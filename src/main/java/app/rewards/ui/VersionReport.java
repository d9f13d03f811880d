/*
 * The constructor formats the given versions once and keeps the store. describe() reads the
 * store's target set under its lock and, if the set has entries, appends a second joined list
 * taken from store.getItems().
 */
package app.rewards.ui;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Joins library versions into a space-separated description, followed by the versions held by
 * the store when it has any.
 */
public final class VersionReport {
  public final String versionList;
  public final ActionDelegate store;

  public VersionReport(Set<LibraryVersion> libraryVersions,
      ActionDelegate store) {
    this.versionList = join(libraryVersions);
    this.store = store;
  }

  /**
   * Example: a set holding a/1 and b/2 gives "a/1 b/2", with no trailing space; an empty set gives
   * "". The order follows the set's iterator, so a HashSet gives no fixed order.
   */
  public static String join(Set<LibraryVersion> libraryVersions) {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      // The format is: <library name>/<version>.
      stringBuilder.append(libraryVersion.libraryName).append('/')
          .append(libraryVersion.version);
      if (iterator.hasNext()) {
        stringBuilder.append(' ');
      }
    }

    return stringBuilder.toString();
  }

  public String describe() {
    Set<LibraryVersion> libraryVersions;
    // The lock covers only wrapping the set. The unmodifiable wrapper is a live view, so isEmpty
    // below reads the same HashSet after the lock is released.
    synchronized ((HashSet) store.target) {
      libraryVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) store.target);
    }
    if (libraryVersions.isEmpty()) {
      return this.versionList;
    }

    // The appended part is separated by one space and joined in the same name/version format.
    return this.versionList + " " + join((Set) store.getItems());
  }
}
