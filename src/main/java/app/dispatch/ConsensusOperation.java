/*
 * Runs an operation once to a shared decision: the first caller of perform that finds no decision
 * calls prepare and publishes the result with a compare-and-set. Racing or later callers adopt the
 * stored decision instead, and every caller then passes that decision to complete.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.Symbol;

public abstract class ConsensusOperation extends OperationDescriptor {
   public static final Symbol UNDECIDED = new Symbol("NO_DECISION");
   public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusOperation.class, Object.class, "_consensus");
   private volatile Object _consensus;

   public ConsensusOperation() {
      Symbol undecided = UNDECIDED;
      this._consensus = undecided;
   }

   public abstract void complete(Object affected, Object decision);

   @Override
   public final Object perform(Object affected) {
      AtomicReferenceFieldUpdater updater = consensusUpdater;
      Object decision = updater.get(this);
      Symbol undecided = UNDECIDED;
      if (decision == undecided) {
         Object prepared = this.prepare(affected);
         // Re-read after prepare, because another thread may have decided meanwhile; its decision
         // wins and this prepared value is dropped.
         decision = updater.get(this);
         if (decision == undecided) {
            while(true) {
               if (updater.compareAndSet(this, undecided, prepared)) {
                  decision = prepared;
                  break;
               }

               decision = updater.get(this);
               if (decision != undecided) {
                  break;
               }
            }
         }
      }

      this.complete(affected, decision);
      return decision;
   }

   public abstract Symbol prepare(Object affected);
}
