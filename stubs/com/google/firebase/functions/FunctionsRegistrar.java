// Stand-in: firebase-functions component-registration internal that FunctionsComponentFactory calls; the app creates none of these; members are the called ones only.
package com.google.firebase.functions;

public class FunctionsRegistrar {
    public static Object a(Object blockingExecutor, Object uiExecutor, Object container) {
        return FirebaseFunctions.getInstance();
    }
}
