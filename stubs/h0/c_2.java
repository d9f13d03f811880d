// Stand-in: appcompat SearchView suggestions internal (shrunk name) that fenrovio.SearchFilter (kind 12 and default) calls; the app creates none of these; members are the called ones only.
package h0;

/** What a cursor filter works on. */
public interface c_2 {
}
