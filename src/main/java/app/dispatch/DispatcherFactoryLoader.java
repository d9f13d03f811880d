package app.dispatch;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.platform.PlatformHandler;
import app.util.sequence.SequenceUtils;

public abstract class DispatcherFactoryLoader {
   public static final Collection factories;

   static {
      Iterator iterator;
      try {
         // A fixed one-element factory list; a constructor failure becomes a
         // ServiceConfigurationError and fails class initialization.
         iterator = Arrays.asList(new PlatformHandler[]{new PlatformHandler()}).iterator();
      } catch (Throwable error) {
         throw new ServiceConfigurationError(error.getMessage(), error);
      }

      factories = (Collection)SequenceUtils.toList(SequenceUtils.asSequence(iterator));
   }
}
