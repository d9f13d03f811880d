package app.dispatch;

import app.continuation.ScopeOwner;
import app.coroutine.TaskContext;

/**
 * Scope that only carries a context; toString prints it as CoroutineScope(coroutineContext=...).
 */
public final class ScopeWrapper implements ScopeOwner {
   public final TaskContext coroutineContext;

   public ScopeWrapper(TaskContext coroutineContext) {
      this.coroutineContext = coroutineContext;
   }

   @Override
   public final TaskContext getCoroutineContext() {
      return this.coroutineContext;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CoroutineScope(coroutineContext=");
      builder.append(this.coroutineContext);
      builder.append(')');
      return builder.toString();
   }
}
