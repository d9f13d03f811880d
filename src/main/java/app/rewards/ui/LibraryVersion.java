/*
 * Value type that pairs a library name with a version string; equality and hashing use both
 * fields. A null version is rejected when the object is built. The name is not checked, so a null
 * name makes equals and hashCode throw NullPointerException.
 */
package app.rewards.ui;

public final class LibraryVersion {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    if (version == null) { throw new NullPointerException("Null version"); }
    this.version = version;
  }

  @Override public boolean equals(Object o) {
    if (o == this) { return true; }
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return this.libraryName.equals(that.libraryName)
          && this.version.equals(that.version);
    }
    return false;
  }

  @Override public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
    // Because the name and version are mixed in order, swapping them usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }
}
