/*
 * Creates the Main coroutine dispatcher once at class initialization. It builds a list of
 * dispatcher factories, here one AndroidDispatcherFactory, picks the one with the highest load
 * priority and asks it for a dispatcher, passing the whole list. A failure to build the list
 * becomes a ServiceConfigurationError, and a factory that throws gets hintOnError before the error
 * is rethrown. No factory or a null dispatcher ends in an IllegalStateException.
 */
package app.dispatch;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherHolder {
   public static final MainCoroutineDispatcher mainDispatcher;

   static {
      int processorCount = SystemPropsKt.getAVAILABLE_PROCESSORS();
      Object best = null;
      String fastLoader = null;

      try {
         fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
      } catch (SecurityException ignored) {
      }

      if (fastLoader != null) {
         Boolean.parseBoolean(fastLoader);
      }

      Iterator iterator;
      try {
         iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
      } catch (Throwable error) {
         throw new ServiceConfigurationError(error.getMessage(), error);
      }

      List factories = SequencesKt.toList(SequencesKt.asSequence(iterator));

      // pick the factory with the highest priority
      Iterator candidates = factories.iterator();
      // With one factory its priority is never read. With several, only a strictly greater
      // priority replaces the current best, so ties keep the earlier factory.
      if (candidates.hasNext()) {
         best = candidates.next();
         if (candidates.hasNext()) {
            int bestPriority = ((AndroidDispatcherFactory)best).getLoadPriority();

            do {
               Object candidate = candidates.next();
               int priority = ((AndroidDispatcherFactory)candidate).getLoadPriority();
               if (bestPriority < priority) {
                  best = candidate;
                  bestPriority = priority;
               }
            } while(candidates.hasNext());
         }
      }

      AndroidDispatcherFactory factory = (AndroidDispatcherFactory)best;
      // The labeled block is left only after the field is assigned; every other path reaches the
      // throw.
      created: {
         if (factory != null) {
            MainCoroutineDispatcher dispatcher;
            try {
               dispatcher = factory.createDispatcher(factories);
            } catch (Throwable error) {
               factory.hintOnError();
               throw error;
            }

            if (dispatcher != null) {
               mainDispatcher = dispatcher;
               break created;
            }
         }

         throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
      }
   }
}
