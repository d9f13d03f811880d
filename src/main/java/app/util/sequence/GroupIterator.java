package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Generates a FilterSequence's elements: the first from its source (a Function0), each next one by
 * applying its predicate to the previous element, ending at the first null. state -2 means the
 * first element is not yet computed, -1 the next one, 0 exhausted, 1 pending holds the next element.
 */
public final class GroupIterator implements Iterator, KMappedMarker {
  public final FilterSequence sequence;
  public Object pending;
  public int state = -2;

  public GroupIterator(final FilterSequence sequence) {
    this.sequence = sequence;
  }

  public void computeNext() {
    this.pending = this.state == -2
            ? ((Function0) this.sequence.source).invoke()
            : this.sequence.predicate.invoke(this.pending);
    this.state = this.pending == null ? 0 : 1;
  }

  @Override
  public boolean hasNext() {
    if (this.state < 0) {
      this.computeNext();
    }
    return this.state == 1;
  }

  @Override
  public Object next() {
    if (this.state < 0) {
      this.computeNext();
    }
    if (this.state == 0) {
      throw new NoSuchElementException();
    }
    Object answer = this.pending;
    this.state = -1;
    return answer;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
