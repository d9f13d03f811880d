// Stand-in: Firestore FieldFilter.Operator internal that storage.util.StorageUtil (matchesArrayContainsFilter) calls; the app creates none of these; members are the called ones only.
package F5;

public enum k {
    LESS_THAN,
    LESS_THAN_OR_EQUAL,
    EQUAL,
    NOT_EQUAL,
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL,
    ARRAY_CONTAINS,
    ARRAY_CONTAINS_ANY,
    IN,
    NOT_IN
}
