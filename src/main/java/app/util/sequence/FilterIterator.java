/*
 * Iterator behind FilterSequence kinds 0 and 1, reading the source sequence and applying the
 * FilterSequence's predicate. Kind 0 yields only elements the predicate rejects; kind 1 yields
 * elements until the first rejected one, then ends. hasNext and next share a state machine: -1
 * means nothing is computed yet, 1 means pending holds the next element, and 0 means finished.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class FilterIterator implements Iterator, KMappedMarker {
  public final int kind;
  public final Sequence sequence;
  public final Iterator iterator;
  public int state;
  public Object pending;

  public FilterIterator(final FilterSequence sequence) {
    this.kind = 0;
    this.sequence = sequence;
    this.iterator = ((Sequence) sequence.source).iterator();
    this.state = -1;
  }

  /**
   * The byte argument only selects this overload; its value is ignored and the kind is always 1.
   */
  public FilterIterator(final FilterSequence sequence, final byte kind) {
    this.kind = 1;

    this.sequence = sequence;
    this.iterator = ((Sequence) sequence.source).iterator();
    this.state = -1;
  }

  // Kind 0: advances to the next element the predicate rejects.
  public void computeNext() {
    while (this.iterator.hasNext()) {
      Object element = this.iterator.next();
      FilterSequence sequence = (FilterSequence) this.sequence;
      // The predicate must return a Boolean; any other result fails the cast.
      if (!(Boolean) sequence.predicate.invoke(element)) {
        this.pending = element;
        this.state = 1;
        return;
      }
    }

    this.state = 0;
  }

  // Kind 1: ends at the first element the predicate rejects.
  public void computeNotNext() {
    Object element;
    FilterSequence sequence;
    // Example with the predicate x < 3 over 1, 2, 5, 1: yields 1 and 2, consumes 5 and stops, and
    // the last 1 is never read.
    if (this.iterator.hasNext()) {
      element = this.iterator.next();
      sequence = (FilterSequence) this.sequence;
      if (((Boolean) sequence.predicate
              .invoke(element)).booleanValue()) {
        this.state = 1;
        this.pending = element;
        return;
      }
    }

    // State 0 is final: hasNext and next only recompute from -1, so the iterator never reads the
    // source again after this.
    this.state = 0;
  }

  @Override
  public boolean hasNext() {
    switch (this.kind) {
      case 0:
        if (this.state == -1) {
          this.computeNext();
        }

        if (this.state == 1) {
          return true;
        }

        return false;
      default:
        if (this.state == -1) {
          this.computeNotNext();
        }

        if (this.state == 1) {
          return true;
        }

        return false;
    }
  }

  @Override
  public Object next() {
    Object answer;
    switch (this.kind) {
      case 0:
        if (this.state == -1) {
          this.computeNext();
        }

        if (this.state == 0) {
          throw new NoSuchElementException();
        }
        answer = this.pending;
        // Clearing pending drops the reference, and -1 makes the next call compute afresh; next
        // also works without a prior hasNext because it computes on demand.
        this.pending = null;
        this.state = -1;
        return answer;
      default:
        if (this.state == -1) {
          this.computeNotNext();
        }

        if (this.state == 0) {
          throw new NoSuchElementException();
        }
        answer = this.pending;
        this.pending = null;
        this.state = -1;
        return answer;
    }
  }

  @Override
  public void remove() {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
  }
}
