package app.dispatch;

/**
 * Wraps a node reference; toString prints it as Removed[...].
 */
public final class RemovedRef {
   public final LinkedNode ref;

   public RemovedRef(LinkedNode ref) {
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
