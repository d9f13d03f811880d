// Stand-in: ResourcesCompat font-callback holder internal that MultiActionTask (kind 19) reads; members are the called ones only.
package holder;

public class CallbackHolder {
    public Object callback;
}
