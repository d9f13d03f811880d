/*
 * Base for operations run on an affected object through perform; toString prints the simple class
 * name, '@' and DebugStringsKt's hex address.
 */
package app.dispatch;

import kotlinx.coroutines.DebugStringsKt;

public abstract class OperationDescriptor {
   public abstract Object perform(Object affected);

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append('@');
      builder.append(DebugStringsKt.getHexAddress(this));
      return builder.toString();
   }
}
