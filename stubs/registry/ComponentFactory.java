// Stand-in: firebase-functions component-registration internal that FunctionsComponentFactory calls; the app creates none of these; members are the called ones only.
package registry;

import dialogs.DialogLayoutBinding;

public interface ComponentFactory {
    Object create(DialogLayoutBinding container);
}
