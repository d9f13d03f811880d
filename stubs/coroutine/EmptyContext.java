// Stand-in: kotlin EmptyCoroutineContext under the name MultiActionTask (kind 18) uses; members are the called ones only.
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContext {
    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;
}
