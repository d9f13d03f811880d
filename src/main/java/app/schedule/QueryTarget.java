/*
 * Plain mutable holder pairing a QuerySpec with its TargetSpec; both start null.
 */
package app.schedule;

import app.model.QuerySpec;
import app.mutation.TargetSpec;

public final class QueryTarget {
    public QuerySpec query;

    public TargetSpec target;
}
