package app.dispatch;

import app.continuation.DebugStrings;

/**
 * An operation on an affected object; toString shows the class simple name and a hex identity for
 * logs.
 */
public abstract class OperationDescriptor {
   public abstract Object perform(Object affected);

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append('@');
      builder.append(DebugStrings.hexAddress(this));
      return builder.toString();
   }
}
