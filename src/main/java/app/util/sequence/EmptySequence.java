package app.util.sequence;

import java.util.Iterator;

import collections.NoElementsIterator;

/**
 * Shared instance whose iterator never yields anything. Use EMPTY instead of constructing one.
 */
public final class EmptySequence implements Sequence {
  public static final EmptySequence EMPTY;

  @Override
  public Iterator iterator() {
    return NoElementsIterator.INSTANCE;
  }

  static {
    EmptySequence instance = new EmptySequence();
    EMPTY = instance;
  }
}
