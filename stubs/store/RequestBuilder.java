// Stand-in: firebase-functions / firebase dagger-factory internal that app.components ModuleProviderFactory, ProviderFactory and ConfigFactory call; the app creates none of these; members are the called ones only.
package store;

import clients.ClientProvider;
import inject.Provider;

public class RequestBuilder {
    public final ClientProvider first;
    public final ClientProvider second;
    public final ListenerProvider listener;
    public final ResultHolder result;
    public final Provider later;

    public RequestBuilder(ClientProvider first, ClientProvider second, ListenerProvider listener, ResultHolder result, Provider later) {
        this.first = first;
        this.second = second;
        this.listener = listener;
        this.result = result;
        this.later = later;
    }
}
