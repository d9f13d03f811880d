/*
 * A single shared Sequence with no elements: iterator() always returns Kotlin's
 * EmptyIterator.INSTANCE, so any loop over EMPTY ends at once.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence {
  public static final EmptySequence EMPTY;

  @Override
  public Iterator iterator() {
    return EmptyIterator.INSTANCE;
  }

  static {
    EmptySequence instance = new EmptySequence();
    EMPTY = instance;
  }
}
