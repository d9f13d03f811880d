/*
 * Forwards sequence numbers to a BoundedTopK; mode 0 unwraps a SequenceHolder's sequenceNumber
 * first, any other mode casts the item to Long. Once the heap is full, offer admits only values
 * below its head.
 */
package app.schedule;

import app.async.Consumer;

public final class ValueConsumer implements Consumer {
    public final int mode;
    public final BoundedTopK delegate;

    public ValueConsumer(BoundedTopK topK, int mode) {
        this.mode = mode;
        this.delegate = topK;
    }

    @Override
    public final void accept(Object item) {
        switch (this.mode) {
            case 0:
                // Mode 0 receives a holder, other modes the bare sequence number
                Long value = ((SequenceHolder) item).sequenceNumber;
                delegate.offer(value);
                return;
            default:
                delegate.offer((Long) item);
                return;
        }
    }
}
