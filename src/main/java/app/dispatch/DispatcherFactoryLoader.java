/*
 * Builds a list holding one new AndroidExceptionPreHandler at class initialization. Any failure
 * while creating it is rethrown as a ServiceConfigurationError, so class initialization fails.
 */
package app.dispatch;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public abstract class DispatcherFactoryLoader {
   public static final Collection factories;

   static {
      Iterator iterator;
      try {
         iterator = Arrays.asList(new AndroidExceptionPreHandler[]{new AndroidExceptionPreHandler()}).iterator();
      } catch (Throwable error) {
         throw new ServiceConfigurationError(error.getMessage(), error);
      }

      factories = (Collection)SequencesKt.toList(SequencesKt.asSequence(iterator));
   }
}
