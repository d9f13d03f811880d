package app.dispatch;

import app.continuation.DefaultDelay;
import app.continuation.DelayProvider;
import app.continuation.DispatcherBase;
import app.continuation.ResumableTask;
import app.continuation.TimeoutAction;
import app.continuation.TimeoutHandle;
import app.coroutine.TaskContext;

import analytics.measurement.internal.MultiActionTask;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs queued blocks on the wrapped dispatcher with at most parallelism workers at a time; delay
 * calls go to the wrapped dispatcher if it is a DelayProvider, otherwise to DefaultDelay.instance.
 */
public final class LimitedParallelismDispatcher extends DispatcherBase implements DelayProvider {
   public static final AtomicIntegerFieldUpdater RUNNING_WORKERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelismDispatcher.class, "runningWorkers");
   public final DispatcherBase dispatcher;
   public final int parallelism;
   public final DelayProvider delegate;
   public final TaskQueue taskQueue;
   private volatile int runningWorkers;
   public final Object lock;

   public LimitedParallelismDispatcher(DispatcherBase dispatcher, int parallelism) {
      this.dispatcher = dispatcher;
      this.parallelism = parallelism;
      Object candidate;
      if (dispatcher instanceof DelayProvider) {
         candidate = (DelayProvider)dispatcher;
      } else {
         candidate = null;
      }

      DelayProvider resolved = (DelayProvider)candidate;
      if (candidate == null) {
         resolved = DefaultDelay.instance;
      }

      this.delegate = resolved;
      this.taskQueue = new TaskQueue();
      this.lock = new Object();
   }

   @Override
   public final void dispatch(TaskContext context, Runnable block) {
      // The block is queued before a worker is sought, so a worker that is finishing sees it in
      // takeNextTask's size check.
      this.taskQueue.addLast(block);
      // The unlocked read is only a fast path; tryAcquireWorker checks again under the lock.
      if (RUNNING_WORKERS_UPDATER.get(this) < this.parallelism && this.tryAcquireWorker()) {
         Runnable next = this.takeNextTask();
         if (next != null) {
            // The worker slot acquired above stays held until takeNextTask returns null.
            MultiActionTask task = new MultiActionTask(18, this, next);
            this.dispatcher.dispatch(this, task);
         }
      }

   }

   /**
    * Returns the next block, or releases the caller's worker slot and returns null when the queue
    * is empty.
    */
   public final Runnable takeNextTask() {
      while(true) {
         Runnable next = (Runnable)this.taskQueue.removeFirstOrNull();
         if (next != null) {
            return next;
         }

         synchronized(this.lock) {
            // Release and recheck happen under the lock, so a block queued meanwhile makes this
            // worker take the slot back and retry instead of being stranded.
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
         // Check and increment under one lock, so runningWorkers never exceeds parallelism.
         if (RUNNING_WORKERS_UPDATER.get(this) < this.parallelism) {
            RUNNING_WORKERS_UPDATER.incrementAndGet(this);
            return true;
         }
      }

      return false;
   }

   @Override
   public final TimeoutHandle invokeOnTimeout(long timeMillis, TimeoutAction action, TaskContext context) {
      return this.delegate.invokeOnTimeout(timeMillis, action, context);
   }

   @Override
   public final void scheduleResumeAfterDelay(long timeMillis, ResumableTask task) {
      this.delegate.scheduleResumeAfterDelay(timeMillis, task);
   }

   /**
    * Same as dispatch, but the worker is handed to the wrapped dispatcher's scheduleTask.
    */
   @Override
   public final void scheduleTask(TaskContext context, Runnable block) {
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
