/*
 * A registry ComponentFactory that builds one of two components from a DialogLayoutBinding
 * container, chosen by the type fixed at construction. Type 0 passes both executor dependencies
 * and the container to FunctionsRegistrar.a. Any other type builds a ServiceClient from the
 * container's FirebaseApp and the providers it looks up for the blocking and UI executor
 * dependencies.
 */
package app.components;

import com.google.firebase.functions.FunctionsRegistrar;

import apps.FirebaseApp;
import dialogs.DialogLayoutBinding;
import registry.ComponentFactory;
import registry.Dependency;
import service.ServiceClient;

import java.util.concurrent.Executor;

public final class FunctionsComponentFactory implements ComponentFactory {

    public final int type;
    public final Dependency blockingExecutor;
    public final Dependency uiExecutor;

    public FunctionsComponentFactory(Dependency blockingExecutor, Dependency uiExecutor, int type) {
        this.type = type;
        this.blockingExecutor = blockingExecutor;
        this.uiExecutor = uiExecutor;
    }

    @Override
    public final Object create(DialogLayoutBinding container) {
        Object component;
        switch (this.type) {
            case 0:
                component = FunctionsRegistrar.a(this.blockingExecutor, this.uiExecutor, container);
                break;
            default:
                // Every type other than 0 lands here, so type 1 and type 7 both yield a
                // ServiceClient.
                component = new ServiceClient(
                        (FirebaseApp)container.get(FirebaseApp.class),
                        (Executor)container.getProvider(this.blockingExecutor),
                        (Executor)container.getProvider(this.uiExecutor)
                );
                break;
        }

        return component;
    }
}
