/*
 * Shows a message on a tinted background, with an info icon whose colours all derive from one seed
 * colour. newInstance stores the message and colour as arguments, and onCreate reads them back and
 * keeps the hosting activity. onCreateView builds three colours by keeping the seed's hue and
 * replacing its saturation and brightness, with one set of values for light mode and another for
 * dark. The host must be an AppCompatActivity, since onCreate casts to it.
 */
package app.lesson.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ViewUtils;

public class MessageColorFragment extends androidx.fragment.app.Fragment {
    /**
     * Filled from the arguments in onCreate; stays null if no arguments were set.
     */
    public String message;
    /**
     * Seed colour; only its hue survives, because saturation and brightness are overwritten in
     * onCreateView. Stays 0 without arguments.
     */
    public int color;
    public androidx.appcompat.app.AppCompatActivity host;

    /**
     * The keys "message" and "color" must match those read back in onCreate.
     */
    public static MessageColorFragment newInstance(int color, String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("color", color);
        MessageColorFragment fragment = new MessageColorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreateView dereferences host, so getActivity() must be non-null by the time the view is created.
        if (getActivity() != null) host = (androidx.appcompat.app.AppCompatActivity) getActivity();

        if (getArguments() != null) {
            message = getArguments().getString("message");
            color = getArguments().getInt("color");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493050, container, false);
        TextView messageText = view.findViewById(2131297452);
        messageText.setText(message);

        // One HSV array is reused, and each colour restarts from the seed with a fresh colorToHSV
        // call, so earlier overwrites do not carry over.
        final float[] hsb = new float[3];
        Color.colorToHSV(color, hsb);

        // 0x10 is the light (non-night) UI mode.
        int backgroundColor;
        if ((host.getResources().getConfiguration().uiMode & 0x30) == 0x10) {
            // Light mode gives a pale background at saturation 0.1 and brightness 0.95; dark
            // mode's 0.45 and 0.05 give a near-black tint of the same hue.
            hsb[1] = 0.1f;
            hsb[2] = 0.95f;
            backgroundColor = Color.HSVToColor(hsb);
        } else {
            hsb[1] = 0.45f;
            hsb[2] = 0.05f;
            backgroundColor = Color.HSVToColor(hsb);
        }
        view.setBackgroundColor(backgroundColor);

        int tintColor;
        Color.colorToHSV(color, hsb);
        if ((host.getResources().getConfiguration().uiMode & 0x30) == 0x10) {
            hsb[1] = 0.9f;
            hsb[2] = 0.2f;
            tintColor = Color.HSVToColor(hsb);
        } else {
            // With saturation and brightness both 0, the hue has no effect and the result is
            // opaque black, whatever the seed.
            hsb[1] = 0f;
            hsb[2] = 0f;
            tintColor = Color.HSVToColor(hsb);
        }

        // SRC_ATOP keeps the icon's shape and alpha but replaces its colour with the tint.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        ImageView info = view.findViewById(2131296818);
        info.getDrawable().setColorFilter(filter);

        Color.colorToHSV(color, hsb);
        if ((host.getResources().getConfiguration().uiMode & 0x30) == 0x10) {
            // The icon sits on a rounded fill of the seed hue: saturation 0.15 and brightness 0.8
            // in light mode, 0.2 and 0.5 in dark.
            hsb[1] = 0.15f;
            hsb[2] = 0.8f;
        } else {
            hsb[1] = 0.2f;
            hsb[2] = 0.5f;
        }
        info.setBackground(ViewUtils.createRoundedDrawable(host, Color.HSVToColor(hsb), 45));

        return view;
    }
}
