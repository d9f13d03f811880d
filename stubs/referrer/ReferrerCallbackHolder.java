// Stand-in: Firebase Analytics measurement internal that ActionTask (kinds 23-24, initialize) calls; the app creates none of these; members are the called ones only.
package referrer;

public class ReferrerCallbackHolder {
    public Object controller;
    public Object packageName;
}
