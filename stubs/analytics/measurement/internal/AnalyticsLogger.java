// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

public class AnalyticsLogger {
    public final EventLogger error = new EventLogger("error");
    public final EventLogger warn = new EventLogger("warn");
    public final EventLogger warning = warn;
    public final EventLogger info = new EventLogger("info");
    public final EventLogger debug = new EventLogger("debug");
    public final EventLogger verbose = new EventLogger("verbose");
    public final EventLogger debugLogger = debug;
    public final EventLogger warningLogger = warn;
    public final EventLogger verboseLog = verbose;
    public final EventLogger warningLog = warn;
    public final EventLogger infoLog = info;
    public final EventLogger errorLog = error;
    public final EventLogger notice = info;
}
