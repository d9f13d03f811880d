// Stand-in: Facebook SDK internal (crash shield, app settings) under the names MultiActionTask (kinds 9-10) uses; members are the called ones only; the work goes through the served Facebook SDK.
package appsettings;

public class AppSettings {
    public boolean tooltipEnabled;
    public String tooltipText;
}
