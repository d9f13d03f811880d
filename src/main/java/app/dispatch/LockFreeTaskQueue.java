/*
 * A bounded ring of slots for one or many consumers, whose head, tail and flags sit in one long
 * changed only by compare-and-set. addLast reserves a slot by advancing the tail and then stores
 * the element; removeFirstOrNull advances the head and then clears the slot. allocateNext freezes
 * a queue and copies its unread range into one of double capacity linked through _next. Producers
 * whose store raced the freeze follow that link to fill their placeholder.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore.Placeholder;
import kotlinx.coroutines.internal.Symbol;

// The state packs the head index (bits 0-29), the tail index (bits 30-59),
// the frozen flag (bit 60) and the closed flag (bit 61).
public final class LockFreeTaskQueue {
   public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_next");
   public static final AtomicLongFieldUpdater STATE_UPDATER;
   /**
    * Returned by removeFirstOrNull once this queue is frozen, unlike null, which means empty or
    * not yet readable.
    */
   public static final Symbol REMOVED_SENTINEL;
   public final int capacity;
   public final boolean singleConsumer;
   public final int mask;
   public final AtomicReferenceArray array;
   private volatile Object _next;
   private volatile long _state;

   static {
      AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeTaskQueue.class, "_state");
      STATE_UPDATER = stateUpdater;
      REMOVED_SENTINEL = new Symbol("REMOVE_FROZEN");
   }

   /**
    * Capacity must be a power of two whose mask fits 30 bits: 8 gives mask 7, and 8 & 7 = 0
    * passes; 6 gives mask 5, and 6 & 5 = 4 throws.
    */
   public LockFreeTaskQueue(int capacity, boolean singleConsumer) {
      this.capacity = capacity;
      this.singleConsumer = singleConsumer;
      this.mask = capacity - 1;
      this.array = new AtomicReferenceArray(capacity);
      if (this.mask > 1073741823) {
         throw new IllegalStateException("Check failed.".toString());
      } else if ((capacity & this.mask) != 0) {
         throw new IllegalStateException("Check failed.".toString());
      }
   }

   // Returns 0 when added, 1 when the queue is frozen or full, 2 when it is closed.
   public final int addLast(Object element) {
      while(true) {
         AtomicLongFieldUpdater updater = STATE_UPDATER;
         long state = updater.get(this);
         if ((state & 3458764513820540928L) != 0L) {
            int result;
            if ((state & 2305843009213693952L) != 0L) {
               result = 2;
            } else {
               result = 1;
            }

            return result;
         }

         int head = (int)(state & 1073741823L);
         int tail = (int)((state & 1152921503533105152L) >> 30);
         int mask = this.mask;
         // Two slots stay free: capacity 8 with head 0 and tail 6 gives (6 + 2) & 7 = 0, so the
         // queue reports full at 6 elements.
         if ((tail + 2 & mask) == (head & mask)) {
            return 1;
         }

         boolean single = this.singleConsumer;
         AtomicReferenceArray slots = this.array;
         // With several consumers, a non-null tail slot can be one whose head already moved but
         // whose clear is still pending. A queue of 1024 or more that is at most half full
         // retries; otherwise full is reported.
         if (!single && slots.get(mask & tail) != null) {
            int capacity = this.capacity;
            if (capacity >= 1024 && (tail - head & 1073741823) <= capacity >> 1) {
               continue;
            }

            return 1;
         }

         // Only the tail field changes, to tail + 1 wrapped to 30 bits; the element is stored
         // after this, so readers can briefly see a null slot.
         long newState = -1152921503533105153L & state | (tail + 1 & 1073741823L) << 30;
         if (STATE_UPDATER.compareAndSet(this, state, newState)) {
            slots.set(mask & tail, element);
            LockFreeTaskQueue queue = this;

            // If the queue froze before the store, successors may hold a Placeholder for this
            // index; the element replaces it in each one until a slot holds something else.
            while((updater.get(queue) & 1152921504606846976L) != 0L) {
               queue = queue.allocateNext();
               slots = queue.array;
               int slot = queue.mask & tail;
               Object current = slots.get(slot);
               if (current instanceof Placeholder && ((Placeholder)current).index == tail) {
                  slots.set(slot, element);
               } else {
                  queue = null;
               }

               if (queue == null) {
                  break;
               }
            }

            return 0;
         }
      }
   }

   public final boolean close() {
      while(true) {
         AtomicLongFieldUpdater updater = STATE_UPDATER;
         long state = updater.get(this);
         // Closing an already closed queue succeeds; a frozen queue cannot be closed and returns
         // false.
         if ((2305843009213693952L & state) != 0L) {
            return true;
         }

         if ((state & 1152921504606846976L) != 0L) {
            return false;
         }

         if (updater.compareAndSet(this, state, 2305843009213693952L | state)) {
            return true;
         }
      }
   }

   // Freezes this queue and returns the queue of twice the capacity that holds its remaining elements.
   public final LockFreeTaskQueue allocateNext() {
      while(true) {
         AtomicLongFieldUpdater updater = STATE_UPDATER;
         long state = updater.get(this);
         if ((state & 1152921504606846976L) == 0L) {
            long frozen = state | 1152921504606846976L;
            if (!updater.compareAndSet(this, state, frozen)) {
               continue;
            }

            state = frozen;
         }

         while(true) {
            AtomicReferenceFieldUpdater nextUpdater = NEXT_UPDATER;
            LockFreeTaskQueue next = (LockFreeTaskQueue)nextUpdater.get(this);
            if (next != null) {
               return next;
            }

            // Racing callers may each build a copy; only the one installed on _next is returned,
            // by the outer loop re-reading it.
            next = new LockFreeTaskQueue(this.capacity * 2, this.singleConsumer);
            int head = (int)(state & 1073741823L);
            int tail = (int)((state & 1152921503533105152L) >> 30);

            while(true) {
               int mask = this.mask;
               int slot = head & mask;
               if (slot == (mask & tail)) {
                  break;
               }

               Object element = this.array.get(slot);
               // A slot reserved but not yet stored becomes a Placeholder with its index, for the
               // late producer to fill.
               if (element == null) {
                  element = new Placeholder(head);
               }

               next.array.set(next.mask & head, element);
               ++head;
            }

            // The copy keeps head, tail and the closed flag, with the frozen bit cleared.
            STATE_UPDATER.set(next, state & -1152921504606846977L);

            while(!nextUpdater.compareAndSet(this, null, next)) {
               if (nextUpdater.get(this) != null) {
                  break;
               }
            }
         }
      }
   }

   public final Object removeFirstOrNull() {
      while(true) {
         AtomicLongFieldUpdater updater = STATE_UPDATER;
         long state = updater.get(this);
         if ((state & 1152921504606846976L) != 0L) {
            return REMOVED_SENTINEL;
         }

         int head = (int)(state & 1073741823L);
         int mask = this.mask;
         int slot = head & mask;
         if (((int)((state & 1152921503533105152L) >> 30) & mask) == slot) {
            return null;
         }

         AtomicReferenceArray slots = this.array;
         Object element = slots.get(slot);
         boolean single = this.singleConsumer;
         // Null means a producer reserved the slot but has not stored yet: a single consumer
         // reports empty, while several consumers retry.
         if (element == null) {
            if (single) {
               return null;
            }

            continue;
         }

         if (element instanceof Placeholder) {
            return null;
         }

         long newHead = (long)(head + 1 & 1073741823);
         if (updater.compareAndSet(this, state, state & ~1073741823L | newHead)) {
            slots.set(slot, null);
            return element;
         }

         // In single-consumer mode a failed compare-and-set keeps the element. The new head is
         // written into whichever queue now holds the state, following frozen queues forward, and
         // that queue's slot is cleared.
         if (single) {
            LockFreeTaskQueue queue = this;

            while(true) {
               AtomicLongFieldUpdater queueUpdater = STATE_UPDATER;
               long queueState = queueUpdater.get(queue);
               int queueHead = (int)(queueState & 1073741823L);
               if ((queueState & 1152921504606846976L) != 0L) {
                  queue = queue.allocateNext();
               } else {
                  if (!queueUpdater.compareAndSet(queue, queueState, queueState & ~1073741823L | newHead)) {
                     continue;
                  }

                  queue.array.set(queue.mask & queueHead, null);
                  queue = null;
               }

               if (queue == null) {
                  return element;
               }
            }
         }
      }
   }
}
