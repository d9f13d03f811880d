/*
 * Runs one of four jobs chosen by kind, with the payload carried in the loosely typed fields
 * primary, secondary, extra and startId. Kind 0 slides a FrameLayout up into place over 200 ms.
 * Kind 1 loads a drawable resource through Glide, makes a blurred copy and hands both to the
 * activity's UI thread in a FileDeleteRunnable. Kind 2 handles a deferred deep link HTTP response,
 * and any other kind stops a WakefulService and completes its wakeful intent. Each kind expects
 * its own field types, and a mismatch fails with ClassCastException when run.
 */
package app.ui;

import analytics.measurement.internal.AnalyticsConfig;
import analytics.measurement.internal.AnalyticsFlags;
import analytics.measurement.internal.AnalyticsImpl;
import analytics.measurement.internal.AnalyticsKeys;
import analytics.measurement.internal.AnalyticsLogger;
import analytics.measurement.internal.ConditionalPropertyMapper;
import analytics.measurement.internal.WakefulHolder;
import analytics.measurement.internal.WakefulService;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.measurement.zzov;
import com.myApp.mazala.kuakiroho.LauncherActivity;

import app.click.AnimListener;
import app.util.ViewUtils;
import app.rewards.ui.ActionDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Meaning depends on kind: the value i for kind 0, a drawable resource id for kind 1, the HTTP
     * status code for kind 2, and the service start id for the default kind.
     */
    public int startId;
    public Object extra;
    public Object secondary;
    public Object primary;
    /** Kind 0 only: primary and extra under the names TaskRunnable (kind 12) reads. */
    public Object target;
    public Object handler;

    public BackgroundTaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                FrameLayout frameLayout = (FrameLayout) this.primary;
                // The layout is moved down by exactly its own height and then animated back to 0.
                // With a height of 600 px it starts at translationY 600 and decelerates to 0.
                int i = frameLayout.getHeight();
                frameLayout.setTranslationY((float) i);
                Log.e("Tovan", "run: translation == "+i);
                ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{(float) i, 0.0f});
                ofFloat.setInterpolator(new DecelerateInterpolator());
                ofFloat.addUpdateListener(new SlideAnimationListener(this, i, 1));
                ofFloat.addListener(new AnimListener(this, 4));
                ofFloat.setDuration(200);
                ofFloat.start();
                break;
            case 1:
                LauncherActivity lessonLauncherActivity = ((LauncherActivity) this.extra);
                try {
                    // submit().get() blocks until Glide finishes, so kind 1 must not run on the
                    // main thread. The image is center-cropped to the override size
                    // LauncherActivity.albumCount by LauncherActivity.sheetState. Any load or cast
                    // failure is only printed, and nothing is posted back.
                    Bitmap bitmap = ((BitmapDrawable) Glide.with(lessonLauncherActivity.activity).asDrawable().load(this.startId)
                            .apply(((RequestOptions) new RequestOptions().override(LauncherActivity.albumCount, LauncherActivity.sheetState)).centerCrop())
                            .submit().get())
                            .getBitmap();
                    // This BitmapDrawable is built against the activity's resources so it takes
                    // their display density. previewDrawable is mutated before its alpha is set to
                    // 0, which keeps the change off other drawables that share its state and
                    // leaves it invisible until raised.
                    BitmapDrawable drawable = new BitmapDrawable(lessonLauncherActivity.getResources(), bitmap);
                    (LauncherActivity.previewDrawable = ViewUtils.blurBitmap((Context) this.secondary, bitmap)).mutate().setAlpha(0);
                    // Both drawables go back through runOnUiThread because views may only be
                    // touched on the UI thread.
                    lessonLauncherActivity.activity.runOnUiThread(new FileDeleteRunnable(this, drawable, bitmap, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Kind 2 reaches the analytics owner through primary, which must be a
                // FileDeleteRunnable whose extra is an ActionDelegate.
                this.notifyThrough((ActionDelegate)((FileDeleteRunnable)this.primary).extra);
                break;
            default:
                WakefulHolder wakefulHolder = (WakefulHolder) this.primary;
                // stopSelfResult succeeds only when startId is the service's most recent start id.
                // If a newer start has arrived, the service keeps running and nothing is logged or
                // completed here.
                if (((WakefulService) wakefulHolder.service).stopSelfResult(this.startId)) {
                    this.notified((AnalyticsLogger)this.secondary, wakefulHolder, (Intent) extra);
                    break;
                }
                break;
        }
    }

    /**
     * Kind 1 constructor: extra is the LauncherActivity, startId is the drawable resource to load,
     * and secondary is the Context used for blurring.
     */
    public BackgroundTaskRunnable(LauncherActivity launcherActivity, int i, Context context,
                                  FrameLayout frameLayout) {
        this.kind = 1;
        this.extra = launcherActivity;
        this.startId = i;
        this.secondary = context;
        this.primary = frameLayout;
    }

    /**
     * Kind 0 constructor: primary is the layout to slide in, and startId takes the value i.
     */
    public BackgroundTaskRunnable(FrameLayout frameLayout,
                                  View textView, Handler handler, int i) {
        this.kind = 0;
        this.primary = frameLayout;
        this.secondary = textView;
        this.extra = handler;
        this.startId = i;
        this.target = frameLayout;
        this.handler = handler;
    }

    /**
     * Called only after stopSelfResult returned true. It logs the processed start id, then
     * completes the wakeful intent through the holder's service.
     */
    private void notified(AnalyticsLogger analyticsLogger, WakefulHolder wakefulHolder, Intent intent) {
        analyticsLogger.verboseLog.log("Local AppMeasurementService processed last upload request. StartId", this.startId);
        wakefulHolder.logger().verboseLog.log("Completed wakeful intent.");
        ((WakefulService) wakefulHolder.service).completeWakefulIntent(intent);
    }

    /**
     * Reads startId as the HTTP status, secondary as the request exception and extra as the raw
     * body. Only 200, 204 and 304 with no exception count as success. A 404, or a 200 that carries
     * an exception, logs a warning and stops.
     */
    private void notifyThrough(ActionDelegate actionDelegate) {
        AnalyticsImpl impl = (AnalyticsImpl) actionDelegate.target;
        AnalyticsLogger analyticsLogger = impl.logger;
        int _statusCode = this.startId;
        Exception exception = (Exception) this.secondary;
        boolean success = true;
        if (_statusCode != 200 && _statusCode != 204 && _statusCode != 304) {
            success = false;
        }
        if (!success || exception != null) {
            AnalyticsImpl.checkLoggerInitialized(analyticsLogger);
            analyticsLogger.warningLog.log("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(_statusCode), exception);
            return;
        }
        AnalyticsConfig analyticsConfig = impl.config;
        AnalyticsImpl.checkInitialized(analyticsConfig);
        // The flag is set as soon as the request succeeds and before the body is checked, so an
        // empty or unparseable reply still counts as retrieved.
        analyticsConfig.deepLinkRetrieved.set(true);
        byte[] responseBody = (byte[]) this.extra;
        if (responseBody == null || responseBody.length == 0) {
            AnalyticsImpl.checkLoggerInitialized(analyticsLogger);
            analyticsLogger.infoLog.log("Deferred Deep Link response empty.");
            return;
        }
        try {
            // The body is decoded with the platform default charset, which is UTF-8 on Android.
            // optString with a default of "" turns a missing key into an empty string.
            JSONObject jSONObject = new JSONObject(new String(responseBody));
            String optString = jSONObject.optString("deeplink", "");
            if (TextUtils.isEmpty(optString)) {
                AnalyticsImpl.checkLoggerInitialized(analyticsLogger);
                analyticsLogger.infoLog.log("Deferred Deep Link is empty.");
                return;
            }
            String optString2 = jSONObject.optString("gclid", "");
            String optString3 = jSONObject.optString("gbraid", "");
            String optString4 = jSONObject.optString("gad_source", "");
            // A missing timestamp becomes 0.0 and is passed unchanged to recordDeepLink.
            double optDouble = jSONObject.optDouble("timestamp", 0.0d);
            Bundle bundle2 = new Bundle();
            boolean gbraidSupported = zzov.zza();
            AnalyticsFlags analyticsFlags = impl.flags;
            ConditionalPropertyMapper conditionalPropertyMapper = impl.propertyMapper;
            // gbraid and gad_source are copied into the event only when zzov.zza() is true and the
            // GBRAID_DEEP_LINK flag is on. Otherwise only gclid is kept, and the validation
            // warning leaves out gbraid.
            if (gbraidSupported && analyticsFlags.isEnabled((String) null, AnalyticsKeys.GBRAID_DEEP_LINK)) {
                AnalyticsImpl.checkInitialized(conditionalPropertyMapper);
                if (!conditionalPropertyMapper.isValidDeepLink(optString)) {
                    AnalyticsImpl.checkLoggerInitialized(analyticsLogger);
                    analyticsLogger.warningLog.log("Deferred Deep Link validation failed. gclid, gbraid, deep link", optString2, optString3, optString);
                    return;
                }
                if (!TextUtils.isEmpty(optString3)) {
                    bundle2.putString("gbraid", optString3);
                }
                if (!TextUtils.isEmpty(optString4)) {
                    bundle2.putString("gad_source", optString4);
                }
            } else {
                AnalyticsImpl.checkInitialized(conditionalPropertyMapper);
                if (!conditionalPropertyMapper.isValidDeepLink(optString)) {
                    AnalyticsImpl.checkLoggerInitialized(analyticsLogger);
                    analyticsLogger.warningLog.log("Deferred Deep Link validation failed. gclid, deep link", optString2, optString);
                    return;
                }
            }
            if (zzov.zza()) {
                analyticsFlags.isEnabled((String) null, AnalyticsKeys.GBRAID_DEEP_LINK);
            }
            // gclid is always put, even as an empty string. The _cmp event is logged with origin
            // auto before recordDeepLink runs, so it is sent even when recording returns false.
            bundle2.putString("gclid", optString2);
            bundle2.putString("_cis", "ddp");
            impl.eventLogger.logEvent("auto", "_cmp", bundle2);
            AnalyticsImpl.checkInitialized(conditionalPropertyMapper);
            // The broadcast goes out only when the mapper reports the link as recorded, and it is
            // sent from the context of the AnalyticsImpl that owns the mapper.
            if (!TextUtils.isEmpty(optString) && conditionalPropertyMapper.recordDeepLink(optString, optDouble)) {
                Intent intent = new Intent();
                intent.setAction("android.google.analytics.action.DEEPLINK_ACTION");
                ((AnalyticsImpl) conditionalPropertyMapper.owner).context.sendBroadcast(intent);
            }
        } catch (JSONException e) {
            // Malformed JSON is logged as an error, and by this point deepLinkRetrieved is already
            // true.
            AnalyticsImpl.checkLoggerInitialized(analyticsLogger);
            analyticsLogger.errorLog.log("Failed to parse the Deferred Deep Link response. exception", e);
        }
    }
}
