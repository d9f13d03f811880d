package app.util.sequence;

import java.util.Iterator;

import app.serialization.ElementIterator;
import app.serialization.ElementSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import viewtree.SpacerViewHolder;

public final class SequenceIterable implements Iterable, KMappedMarker {
  public final int kind;
  public final Object source;

  public SequenceIterable(final Object source, final int kind) {
    this.kind = kind;
    this.source = source;
  }

  /**
   * source must match kind: a Sequence for 0, an ElementSource for 1, and a Function0 returning
   * an Iterator otherwise. The Function0 is invoked afresh on every iterator() call.
   */
  @Override
  public Iterator iterator() {
    switch (this.kind) {
      case 0:
        return ((Sequence) this.source).iterator();
      case 1:
        return new ElementIterator((ElementSource) this.source, 1);

      default:
        return new SpacerViewHolder((Iterator) ((Function0) this.source).invoke());
    }

  }
}
