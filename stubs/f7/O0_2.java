// Stand-in: gRPC delayed transport task internal that app.quotes.TaskRunnable (kind default) calls; the app creates none of these; members are the called ones only.
package f7;

/** b the channel: m its logger (e() logs), w whether it idles, v the idle timer (n() starts it). */
public class O0_2 {
    public Channel b = new Channel();

    public static class Channel {
        public Logger m = new Logger();
        public boolean w;
        public Timer v = new Timer();
    }

    public static class Logger {
        public void e() {
        }
    }

    public static class Timer {
        public void n() {
        }
    }
}
