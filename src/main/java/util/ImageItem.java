package util;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * One album or gallery image, kept as a map with the keys the adapters read ("album_name", "uri",
 * "count"), plus the raw modification date used for sorting.
 */
public final class ImageItem extends HashMap<String, Object> {
    public final String date;

    private ImageItem(String date) {
        this.date = date;
    }

    public static ImageItem create(String albumName, Uri uri, String date, String formattedDate, String count) {
        ImageItem item = new ImageItem(date);
        item.put("album_name", albumName);
        item.put("uri", uri);
        item.put("date", formattedDate);
        item.put("count", count);
        return item;
    }

    /** MediaStore's DATE_MODIFIED is in seconds since the epoch. */
    public static String formatDate(String seconds) {
        long millis = Long.parseLong(seconds) * 1000L;
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
