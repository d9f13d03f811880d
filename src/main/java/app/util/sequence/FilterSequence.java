/*
 * Lazy Sequence whose kind picks the iterator: 0 keeps elements the predicate rejects, 1 takes
 * elements while it accepts them, 2 maps each element through the function, and other kinds use
 * GroupIterator. Kinds 0 to 2 cast source to a Sequence.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilterSequence implements Sequence {
  public final int kind;
  public final Function1 predicate;
  public final Object source;

  public FilterSequence(
          final int kind,
          final Function1 predicate,
          final Object source) {
    this.kind = kind;
    this.predicate = predicate;
    this.source = source;
  }

  /**
   * Wraps another FilterSequence as the source, using kind 0 and DefaultPredicate.
   */
  public FilterSequence(final FilterSequence filterSequence) {
    this.kind = 0;
    final DefaultPredicate predicate = DefaultPredicate.INSTANCE;
    this.source = filterSequence;
    this.predicate = predicate;
  }

  @Override
  public Iterator iterator() {
    switch (this.kind) {
      case 0:
        return new FilterIterator(this);
      case 1:
        return new FilterIterator(this, (byte) 0);
      case 2:
        return new TransformIterator(this);
      default:
        return new GroupIterator(this);
    }
  }
}
