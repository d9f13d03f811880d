// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 5) calls; the app creates none of these; members are the called ones only.
package app.local;

import app.collection.SortedKeySet;

/** ReferenceSet: the same document references, once by key and once by target. */
public class ReferenceSet {
    public SortedKeySet referencesByKey = SortedKeySet.EMPTY;
    public SortedKeySet referencesByTarget = SortedKeySet.EMPTY;
}
