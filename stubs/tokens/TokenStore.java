// Stand-in: firebase-functions / firebase dagger-factory internal that app.components ModuleProviderFactory, ProviderFactory and ConfigFactory call; the app creates none of these; members are the called ones only.
package tokens;

import cache.Cache;
import clients.ClientProvider;
import scheduling.RetryPolicy;
import scheduling.SessionHolder;

public class TokenStore {
    public final ClientProvider first;
    public final ClientProvider second;
    public final Cache cache;
    public final RetryPolicy retryPolicy;
    public final SessionHolder sessionHolder;

    public TokenStore(ClientProvider first, ClientProvider second, Cache cache, RetryPolicy retryPolicy, SessionHolder sessionHolder) {
        this.first = first;
        this.second = second;
        this.cache = cache;
        this.retryPolicy = retryPolicy;
        this.sessionHolder = sessionHolder;
    }
}
