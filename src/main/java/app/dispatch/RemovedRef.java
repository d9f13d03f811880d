/*
 * Wraps one LockFreeLinkedListNode, set once in the constructor; toString prints it as Removed[
 * followed by the node and ].
 */
package app.dispatch;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedRef {
   public final LockFreeLinkedListNode ref;

   public RemovedRef(LockFreeLinkedListNode ref) {
      this.ref = ref;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Removed[");
      builder.append(this.ref);
      builder.append(']');
      return builder.toString();
   }
}
