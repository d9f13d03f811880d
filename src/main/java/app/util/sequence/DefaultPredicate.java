package app.util.sequence;

import kotlin.jvm.functions.Function1;

/**
 * Predicate that matches null, so a kind-0 FilterSequence over it drops the nulls.
 */
public final class DefaultPredicate implements Function1 {
  public static final DefaultPredicate INSTANCE = new DefaultPredicate();

  @Override
  public Object invoke(Object element) {
    return element == null;
  }
}
