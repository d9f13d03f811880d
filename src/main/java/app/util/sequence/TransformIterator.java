/*
 * Iterator with two modes. Kind 0, built from a FilterSequence, maps each source element through
 * that sequence's predicate function. Kind 1 walks a tree of views depth first, keeping the parent
 * iterators on a stack held in state.
 */
package app.util.sequence;

import java.util.ArrayList;
import java.util.Iterator;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class TransformIterator implements Iterator, KMappedMarker {
  public final int kind;
  public final Object state;
  public Iterator iterator;

  public TransformIterator(final FilterSequence filterSequence) {
    this.kind = 0;
    this.state = filterSequence;
    this.iterator = ((Sequence) filterSequence.source).iterator();
  }

  /**
   * childIterator must yield Views, and the stack starts empty.
   */
  public TransformIterator(final Iterator childIterator) {
    this.kind = 1;

    final ArrayList<Iterator> stack = new ArrayList<>();
    this.iterator = childIterator;
    this.state = stack;
  }

  @Override
  public boolean hasNext() {
    switch (this.kind) {
      case 0:
        return this.iterator.hasNext();
      default:
        return this.iterator.hasNext();
    }
  }

  @Override
  public Object next() {
    switch (kind) {
      case 0: {
        return ((FilterSequence) this.state)
                .predicate
                .invoke(this.iterator.next());
      }
      default:
        // Depth-first walk: descend into a view group's children, then resume the parent's iterator.
        final Object returnValue = this.iterator.next();
        // Example: children A (holding a1 and a2) and B yield A, a1, a2, B; at A the root iterator
        // is pushed, and after a2 it is popped so that B can be reached.
        final Iterator childIterator = ((View) returnValue)
                instanceof ViewGroup ?
                ViewGroupKt.iterator((ViewGroup) ((View) returnValue))
                : null;
        final ArrayList<Iterator> stack = (ArrayList<Iterator>) this.state;
        // Only a group with at least one child is entered, so an empty group never leaves a
        // finished iterator on the stack.
        if (childIterator != null && childIterator.hasNext()) {
          stack.add(this.iterator);
          this.iterator = childIterator;
        } else {
          // Pops every finished level, so hasNext on the current iterator answers for the whole
          // walk; a view that is the last child several levels deep unwinds all of those levels.
          while (!this.iterator.hasNext() && !stack.isEmpty()) {
            this.iterator = (Iterator) CollectionsKt.last(stack);
            CollectionsKt.removeLast(stack);
          }
        }

        return returnValue;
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
