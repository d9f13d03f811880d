/*
 * A CoroutineScope that only holds the context given to its constructor, returns it from
 * getCoroutineContext and prints it as CoroutineScope(coroutineContext=...). It adds no job or
 * dispatcher of its own.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeWrapper implements CoroutineScope {
   public final CoroutineContext coroutineContext;

   public ScopeWrapper(CoroutineContext coroutineContext) {
      this.coroutineContext = coroutineContext;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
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
