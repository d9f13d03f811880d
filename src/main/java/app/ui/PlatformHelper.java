/*
 * Static wrappers around newer platform calls: building a ContentInfo for received content,
 * marking a job as expedited, and reading the top rounded corners of window insets. ContentInfo,
 * JobInfo.Builder.setExpedited and RoundedCorner all need API level 31, so callers must check the
 * device's API level before using any of these methods.
 */
package app.ui;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class PlatformHelper {
    
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void makeExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
    
    public static RoundedCorner topLeftCorner(WindowInsets windowInsets) {
        // Returns null when the display reports no rounded corner at that position, and the same
        // holds for the top-right lookup.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner topRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
    
}
