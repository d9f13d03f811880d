/*
 * Caps how many blocks run at once on a wrapped dispatcher. dispatch and scheduleTask both append
 * to one task queue, and a caller that wins a worker slot under the lock takes the queue's head
 * and hands it, wrapped, to the wrapped dispatcher. runningWorkers counts claimed slots;
 * takeNextTask gives a slot back only when, under the same lock, it finds the queue empty. The
 * Delay methods only forward to the delegate chosen in the constructor.
 */
package app.dispatch;

import app.continuation.DispatcherBase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.LockFreeTaskQueue;

import analytics.measurement.internal.MultiActionTask;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs queued blocks on the wrapped dispatcher with at most parallelism workers at a time; delay
 * calls go to the wrapped dispatcher if it is a Delay, otherwise to the default delay.
 */
public final class LimitedParallelismDispatcher extends DispatcherBase implements Delay {
   /**
    * Raised only by tryAcquireWorker, under lock, while below parallelism; takeNextTask lowers it
    * when the queue runs dry.
    */
   public static final AtomicIntegerFieldUpdater RUNNING_WORKERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelismDispatcher.class, "runningWorkers");
   public final DispatcherBase dispatcher;
   public final int parallelism;
   public final Delay delegate;
   public final LockFreeTaskQueue taskQueue;
   private volatile int runningWorkers;
   /**
    * Guards the check-and-change of runningWorkers, so acquiring a slot and releasing it on an
    * empty queue do not interleave.
    */
   public final Object lock;

   public LimitedParallelismDispatcher(DispatcherBase dispatcher, int parallelism) {
      this.dispatcher = dispatcher;
      this.parallelism = parallelism;
      Object candidate;
      if (dispatcher instanceof Delay) {
         candidate = (Delay)dispatcher;
      } else {
         candidate = null;
      }

      Delay resolved = (Delay)candidate;
      if (candidate == null) {
         resolved = DefaultExecutorKt.getDefaultDelay();
      }

      this.delegate = resolved;
      this.taskQueue = new LockFreeTaskQueue(false);
      this.lock = new Object();
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      // The block is queued before the worker count is read. takeNextTask decrements before it
      // re-reads the size, so either this caller sees the freed slot or the exiting worker sees
      // this block, and a queued block is not stranded.
      this.taskQueue.addLast(block);
      if (RUNNING_WORKERS_UPDATER.get(this) < this.parallelism && this.tryAcquireWorker()) {
         // Can be null when other workers already drained the queue; takeNextTask has then
         // released the slot just acquired.
         Runnable next = this.takeNextTask();
         if (next != null) {
            MultiActionTask task = new MultiActionTask(18, this, next);
            this.dispatcher.dispatch(this, task);
         }
      }

   }

   public final Runnable takeNextTask() {
      while(true) {
         Runnable next = (Runnable)this.taskQueue.removeFirstOrNull();
         if (next != null) {
            return next;
         }

         synchronized(this.lock) {
            // Release the slot, then re-check the size under the lock: if a block arrived after
            // the failed remove, the slot is taken back and the loop retries.
            RUNNING_WORKERS_UPDATER.decrementAndGet(this);
            if (this.taskQueue.getSize() == 0) {
               return null;
            }

            RUNNING_WORKERS_UPDATER.incrementAndGet(this);
         }
      }
   }

   public final boolean tryAcquireWorker() {
      synchronized(this.lock) {
         if (RUNNING_WORKERS_UPDATER.get(this) < this.parallelism) {
            RUNNING_WORKERS_UPDATER.incrementAndGet(this);
            return true;
         }
      }

      return false;
   }

   @Override
   public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable action, CoroutineContext context) {
      return this.delegate.invokeOnTimeout(timeMillis, action, context);
   }

   @Override
   public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> task) {
      this.delegate.scheduleResumeAfterDelay(timeMillis, task);
   }

   @Override
   public final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
      return this.delegate.delay(timeMillis, continuation);
   }

   @Override
   public final void scheduleTask(CoroutineContext context, Runnable block) {
      this.taskQueue.addLast(block);
      if (RUNNING_WORKERS_UPDATER.get(this) < this.parallelism && this.tryAcquireWorker()) {
         Runnable next = this.takeNextTask();
         if (next != null) {
            MultiActionTask task = new MultiActionTask(18, this, next);
            this.dispatcher.scheduleTask(this, task);
         }
      }

   }
}
