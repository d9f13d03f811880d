/*
 * Lets the user pick the time of one of two alarms, chosen by a session string, and stores it in
 * the private "Settings" preferences under keys ending in 1 or 2. The activity sets the static
 * preferences, editor and session fields in onCreate, and the nested fragments read and write
 * through them, so the fragments rely on onCreate having run first. The fragments turn a
 * clock-face angle into hour or minute text, write it to the activity's header views and commit it
 * at once. onResume re-reads the stored values to refresh the header, and onBackPressed compares
 * them with the values captured in onCreate.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.ActionClickListener3;
import app.ui.AlarmFragment;
import app.ui.ClockHandTouchListener;
import androidx.viewpager.widget.PagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TimePicker extends AppCompatActivity {

    /**
     * Static so the nested static fragments can reach them without a reference to the activity;
     * every instance shares them, and onCreate assigns them.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    /**
     * Picks the key suffix. The activity uses suffix 1 for "alarmSession1" (any case) and suffix 2
     * for anything else. Several fragment methods act only when it equals one of the two names
     * exactly, ignoring case.
     */
    public static String session;
    public TextView hourView;
    public TextView minuteView;
    public TextView timeOfDayView;
    /**
     * Snapshot of the stored values taken in onCreate; onBackPressed compares these with the
     * values stored at the time of the press.
     */
    public String hourText,minuteText,timeOfDay;
    public ViewPager viewPager;
    /**
     * Stays 0 until the first onResume, so the format-change check there can't fire on that first
     * call.
     */
    public int hourFormat;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_picker);
        // Must be set before any fragment view is created, because the fragments read this static
        // field in onCreateView.
        preferences = getSharedPreferences("Settings",Context.MODE_PRIVATE);

        hourView = findViewById(R.id.hourMainTextView);
        minuteView = findViewById(R.id.minuteMainTextView);
        timeOfDayView = findViewById(R.id.timeOfTheDayTextView);

        setSupportActionBar((Toolbar)findViewById(R.id.my_toolbar));

        // Creates the one editor that every fragment stages its writes on; each fragment write
        // path ends with commit.
        editor = preferences.edit();editor.apply();

        Bundle bundle = getIntent().getExtras();

        // With no extras at all, session keeps whatever the static field held from an earlier
        // instance. A bundle without the key yields null, which the fallback below replaces.
        if (bundle != null){
            session = bundle.getString("alarmInSession");

        }

        // No session passed in the extras: fall back to the shared default
        if (session == null){
            session = AlarmFragment.alarmSessionKey;
        }


        // The title changes only for the two known session names; any other session keeps the
        // default title.
        if (getSupportActionBar() != null){
            if (session.equalsIgnoreCase("alarmSession1")){
                getSupportActionBar().setTitle("Muda wa "+ getString(R.string.string_alarm1));
            }

            else
            if (session.equalsIgnoreCase("alarmSession2")){
                getSupportActionBar().setTitle("Muda wa "+ getString(R.string.string_alarm2));
            }
        }

         viewPager = findViewById(R.id.viewPager);

         // The adapter gets this activity as its context before it is attached to the pager.
         TimePickerPagerAdapter pagerAdapter = new TimePickerPagerAdapter(getSupportFragmentManager());
         pagerAdapter.context = this;
         viewPager.setAdapter(pagerAdapter);

         int color = ContextCompat.getColor(this, R.color.colorPrimary);
         TabLayout tabs = findViewById(R.id.tabs);

         tabs.setTabTextColors(ColorStateList.valueOf(color));
         tabs.setTabMode(TabLayout.MODE_FIXED);
         tabs.setTabGravity(TabLayout.GRAVITY_FILL);
         // Links the tabs to the pager so their labels and selection follow the adapter's pages.
         tabs.setupWithViewPager(viewPager);
         tabs.setScrollBarSize(10);

         //Retrieving Values and storing them to their respective variables
        if (session.equalsIgnoreCase("alarmSession1")){
            hourText = preferences.getString("hourText1", getString(R.string.hour_text));
            minuteText = preferences.getString("minuteText1", getString(R.string.minute_text));
            float hourAngle = preferences.getFloat("hourAngle1", 240f);
            float minuteAngle = preferences.getFloat("minuteAngle1", 0f);
            timeOfDay = preferences.getString("timeOfTheDay1",getString(R.string.label_AM));
        }

        else {
            hourText = preferences.getString("hourText2", getString(R.string.hour_text));
            minuteText = preferences.getString("minuteText2", getString(R.string.minute_text));
            float hourAngle = preferences.getFloat("hourAngle2", 240f);
            float minuteAngle = preferences.getFloat("minuteAngle2", 0f);
            timeOfDay = preferences.getString("timeOfTheDay2",getString(R.string.label_PM));
        }

        Button setButton = findViewById(R.id.button);
        // Hands this activity and the value 21 to ActionClickListener3, which handles the set
        // button.
        setButton.setOnClickListener(new ActionClickListener3(this,21));

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reads the stored time on every resume, so values committed by the fragments while the
        // activity was open show in the header.
        String hourDisplay;
        String timeOfDayDisplay;
        String minuteDisplay;

        if (session.equalsIgnoreCase("alarmSession1")) {
             hourDisplay = preferences.getString("hourText1",getString(R.string.hour_text));
             timeOfDayDisplay = preferences.getString("timeOfTheDay1",getString(R.string.label_AM));
             minuteDisplay = preferences.getString("minuteText1", getString(R.string.minute_text));
        }

        else{
            hourDisplay = preferences.getString("hourText2",getString(R.string.hour_text));
            timeOfDayDisplay = preferences.getString("timeOfTheDay2",getString(R.string.label_PM));
            minuteDisplay = preferences.getString("minuteText2", getString(R.string.minute_text));
        }

        // Refresh the pages when the system time format changed since the last resume
        Log.d("tag", "onResume: time format has changed == "+ ((hourFormat == 22 && DateFormat.is24HourFormat(this)) || (hourFormat == 11 && !DateFormat.is24HourFormat(this))));

        // Example: hourFormat 22 (last shown as 12-hour) with the system now on 24-hour passes
        // this test, and the adapter is told to refresh its pages.
        if ((hourFormat == 22 && DateFormat.is24HourFormat(this)) || (hourFormat == 11 && !DateFormat.is24HourFormat(this))){
            Log.d("tag", "onResume: pager.getAdapter() == null, "+(viewPager.getAdapter() == null));
            if (viewPager.getAdapter() != null){
                PagerAdapter adapter = viewPager.getAdapter();
                adapter.notifyDataSetChanged();
            }

        }

        minuteView.setText(minuteDisplay);

        // In 24-hour mode the header shows the label_24hr text instead of AM/PM. A PM hour is
        // shifted, so the stored hour text must parse as an integer or parseInt throws.
        if(DateFormat.is24HourFormat(this)){
            timeOfDayView.setText(getString(R.string.label_24hr));
            hourFormat = 11;// 11: last shown in 24-hour format

            if (timeOfDayDisplay.equals(getString(R.string.label_PM))){
                // Example: stored "07" with PM gives 19. Stored "12" with PM gives 24, which is
                // shown as "00". AM hours are shown unchanged.
                String modifiedHour = String.valueOf(Integer.parseInt(hourDisplay) + 12);

                if (Integer.parseInt(modifiedHour) == 24){
                    modifiedHour = "00";
                }

                hourView.setText(modifiedHour);

            }

            else {
                hourView.setText(hourDisplay);
            }
        }
        else {
            timeOfDayView.setText(timeOfDayDisplay);
            hourView.setText(hourDisplay);
            hourFormat = 22;// 22: last shown in 12-hour format

        }


    }

    /**
     * Calls the default back handling only when the stored hour, minute and period still equal the
     * onCreate snapshot. Otherwise the press is consumed and the activity stays open.
     */
    @Override
    public final void onBackPressed(){

        if (session.equalsIgnoreCase("alarmSession1")){

            if (hourText.equals(preferences.getString("hourText1", getString(R.string.hour_text))) && minuteText.equals
                    (preferences.getString("minuteText1", getString(R.string.minute_text))) && timeOfDay.equals(preferences.getString
                            ("timeOfTheDay1",getString(R.string.label_AM)))){
                super.onBackPressed();
            }

        }

        else{
          if (hourText.equals(preferences.getString("hourText2", getString(R.string.hour_text))) && minuteText.equals
                    (preferences.getString("minuteText2", getString(R.string.minute_text))) && timeOfDay.equals(preferences.getString
                            ("timeOfTheDay2",getString(R.string.label_PM)))){
                super.onBackPressed();
            }

        }

    }

    /**
     * Hour page: a rotating clock face with twelve hour labels and an AM/PM radio group. Choosing
     * PM relabels positions 1 to 11 as 13 to 23 and shifts the header hour by 12.
     */
    public static class HourPageFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

        public FragmentActivity host;
        public TextView hourDisplay;
        public RadioGroup radioGroup;
        public FrameLayout clockFace;
        /**
         * Filled in child order from the inner arc layout. In AM mode index 0 gets "12" and index
         * i gets the hour i.
         */
        public final TextView[] hourTextViews = new TextView[12];


        /**
         * F dereferences host, so it relies on getActivity() having returned non-null here.
         */
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if ((getActivity()) != null){
                host = getActivity();
            }

        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

            View view = inflater.inflate(R.layout.hour_fragment, container, false);

            clockFace = view.findViewById(R.id.clockViewFrame);
            radioGroup = view.findViewById(R.id.radioGroup);
            ConstraintLayout innerLayout = view.findViewById(R.id.innerArcLayout);
            // The header hour view belongs to the activity's layout, not this fragment's, so it is
            // looked up through host.
            hourDisplay = host.findViewById(R.id.hourMainTextView);

            view.findViewById(2131296542);
            view.findViewById(2131296676);

            // Assumes the inner layout has at least twelve children and that each one is a
            // TextView; otherwise the cast or a later setText fails.
            for (int i = 0; i < hourTextViews.length; i++) {
               hourTextViews[i] = (TextView)innerLayout.getChildAt(i);
            }

            // The touch listener reports angles through a ValueForwardingListener that wraps this
            // fragment.
            ClockHandTouchListener listener = new ClockHandTouchListener(preferences,111,host);
            listener.angleListener = new ValueForwardingListener(this);
            float hourAngle = 0;

            // Stays empty when session matches neither name. That sends setup into the PM branch
            // below with an angle of 0.
            String timeOfDay = "";

                if (session.equalsIgnoreCase("alarmSession1")){
                    timeOfDay = preferences.getString("timeOfTheDay1",getString(R.string.label_AM));
                    hourAngle = preferences.getFloat("hourAngle1", 240f);
                }

                else if (session.equalsIgnoreCase("alarmSession2")){
                    timeOfDay = preferences.getString("timeOfTheDay2",getString(R.string.label_PM));
                    hourAngle = preferences.getFloat("hourAngle2", 240f);
                }


            // The radio button is checked before applyAngle so that applyHour reads the right
            // AM/PM state. Because the change listener is attached only at the end, this setup
            // does not trigger onCheckedChanged or its animation.
            if (timeOfDay.equals(getString(R.string.label_AM))){
                    ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                    applyAngle(hourAngle);
                }

                else {
                    ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                    applyAngle(hourAngle);

                    for (int i = 0; i < hourTextViews.length; i++) {

                        if ( i == 0){
                            hourTextViews[i].setText(getString(R.string.minute_text));
                        }

                        else {
                            hourTextViews[i].setText(String.valueOf(i + 12));
                        }
                    }

                }

           radioGroup.setOnCheckedChangeListener(this);
           clockFace.setOnTouchListener(listener);
           // Rotates the whole face to the stored angle. The default 240 is the angle that
           // applyAngle maps to string_hour_8.
           clockFace.setRotation(hourAngle);

           return view;

        }


    @Override
    public final void onResume(){
          super.onResume();
    }

        /**
         * Takes the 12-hour text and stages it with the angle under the session's suffix. Only the
         * header shows the PM shift: "07" with PM displays 19, and "12" gives 24, displayed as
         * "00". The stored text stays 12-hour. Commit runs even when the session matches neither
         * name.
         */
        public final void applyHour(String hour, float angle){
            String modifiedHour;

            if (session.equalsIgnoreCase("alarmSession1")){
                if (radioGroup.getCheckedRadioButtonId() == R.id.pmButton){
                    modifiedHour = String.valueOf(Integer.parseInt(hour) + 12);
                    Log.d("tag", "applyHour: modifiedHour == "+modifiedHour);

                    if (Integer.parseInt(modifiedHour) == 24){
                        modifiedHour = "00";
                    }

                    hourDisplay.setText(modifiedHour);
                }

            else{
                    hourDisplay.setText(hour);
                }

                editor.putFloat("hourAngle1",angle );
                editor.putString("hourText1",hour);
            }

            else if (session.equalsIgnoreCase("alarmSession2")){
                if (radioGroup.getCheckedRadioButtonId() == R.id.pmButton){
                    modifiedHour = String.valueOf(Integer.parseInt(hour) + 12);
                    Log.d("tag", "applyHour: modifiedHour == "+modifiedHour);

                    if (Integer.parseInt(modifiedHour) == 24){
                        modifiedHour = "00";
                    }

                    hourDisplay.setText(modifiedHour);
                }

                else{
                    hourDisplay.setText(hour);
                }

                editor.putFloat("hourAngle2",angle );
                editor.putString("hourText2",hour);
            }

            // Persist the chosen hour
             editor.commit();
        }

        /**
         * Maps exact multiples of 30 degrees to hour strings. 0 and 360 give string_hour_0, and 30
         * through 270 prefix the one-digit labels with "0". 300 and 330 use their labels as they
         * are. Any other float, such as 45f, matches no branch and changes nothing.
         */
        public final void applyAngle(float angle){
            if (angle == 360|| angle == 0){
                applyHour( getString(R.string.string_hour_0) , 0 );
            }

            else if (angle == 30){
                applyHour( "0" + getString(R.string.string_hour_1), 30);
            }

            else if (angle == 60){
                applyHour( "0" +getString(R.string.string_hour_2), 60);
            }

            else if (angle == 90){
                applyHour( "0" +getString(R.string.string_hour_3), 90);
            }

            else if (angle == 120){
                applyHour( "0" +getString(R.string.string_hour_4), 120);
            }

            else if (angle == 150){
                applyHour( "0" +getString(R.string.string_hour_5), 150);
            }

            else if (angle == 180){
                applyHour( "0" +getString(R.string.string_hour_6), 180);
            }

            else if (angle == 210){
                applyHour( "0" +getString(R.string.string_hour_7), 210);
            }

            else if (angle == 240){
                applyHour( "0" +getString(R.string.string_hour_8), 240);
            }

            else if (angle == 270){
                applyHour( "0" +getString(R.string.string_hour_9), 270);
            }

            else if (angle == 300){
                applyHour( getString(R.string.string_hour_10), 300);
            }

            else if (angle == 330){
                applyHour( getString(R.string.string_hour_11), 330);
            }

        }
        

        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            // Re-applies the stored hour angle under the new period, then fades all twelve labels
            // back in with their new text.
            ObjectAnimator[] buttonAnimator = new ObjectAnimator[hourTextViews.length];
            float rotation = 0;


            if (group.getCheckedRadioButtonId() == R.id.amButton){
                if (session.equalsIgnoreCase("alarmSession1")){

                    // Defaults to 240 when no hour angle is stored, the same default used
                    // everywhere else. The period is committed before applyAngle commits the hour.
                    rotation = preferences.getFloat("hourAngle1", 240f);
                    editor.putString("timeOfTheDay1",getString(R.string.label_AM));
                    editor.commit();
                }

                else if (session.equalsIgnoreCase("alarmSession2")){

                    rotation = preferences.getFloat("hourAngle2", 240f);
                    editor.putString("timeOfTheDay2",getString(R.string.label_AM));
                    editor.commit();
                }

                applyAngle(rotation);

                for (int i = 0; i < hourTextViews.length; i++){


                    // Each label drops to transparent and its text changes at once. It then fades
                    // to opaque over 150 ms after a 300 ms delay.
                    buttonAnimator[i] = ObjectAnimator.ofFloat(hourTextViews[i],View.ALPHA, 0, 1);
                    buttonAnimator[i].setInterpolator(new AccelerateDecelerateInterpolator());
                    buttonAnimator[i].setStartDelay(300);
                    buttonAnimator[i].setDuration(150);
                    hourTextViews[i].setAlpha(0.0f);

                    if ( i == 0){
                        hourTextViews[i].setText(String.valueOf(12));
                    }

                    else {
                        hourTextViews[i].setText(String.valueOf(i));
                    }

                }

                // Started in a second pass, after every label has been reset, so that all twelve
                // fades begin together.
                for (int i1 = 0; i1 < hourTextViews.length; i1++) {
                    buttonAnimator[i1].start();
                }


            }

            else{

                if (session.equalsIgnoreCase("alarmSession1")){

                    rotation = preferences.getFloat("hourAngle1", 240f);
                    editor.putString("timeOfTheDay1",getString(R.string.label_PM));
                    editor.commit();
                }

                else if (session.equalsIgnoreCase("alarmSession2")){

                    rotation = preferences.getFloat("hourAngle2", 240f);
                    editor.putString("timeOfTheDay2",getString(R.string.label_PM));
                    editor.commit();
                }

                applyAngle(rotation);

                for (int i = 0; i < hourTextViews.length; i++){
                    buttonAnimator[i] = ObjectAnimator.ofFloat(hourTextViews[i],View.ALPHA, 0, 1);
                    buttonAnimator[i].setInterpolator(new AccelerateDecelerateInterpolator());
                    buttonAnimator[i].setStartDelay(300);
                    buttonAnimator[i].setDuration(150);
                    hourTextViews[i].setAlpha(0.0f);

                    if ( i == 0){
                        hourTextViews[i].setText(getString(R.string.minute_text));
                    }

                    else {
                        // PM labels run 13 to 23 for positions 1 to 11; position 0 takes the
                        // minute_text string instead.
                        hourTextViews[i].setText(String.valueOf(i + 12));
                    }


                }

                for (int i1 = 0; i1 < hourTextViews.length; i1++) {

                    buttonAnimator[i1].start();

                }


            }

        }

    }

    /**
     * Minute page: a rotating frame whose touch listener gets a MinuteAngleListener wrapping this
     * fragment. applyMinute shows the chosen minute and stores it.
     */
    public static class MinutePageFragment extends Fragment
                         {

        public FragmentActivity host;
        public TextView minuteDisplay;


        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if ((getActivity()) != null){
                host = getActivity();

            }

        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

            View view = inflater.inflate(R.layout.minute_fragment, container, false);
            FrameLayout clockFrame = view.findViewById(R.id.minuteFrame);
            // Looked up through host because the header view belongs to the activity's layout.
            minuteDisplay = host.findViewById(R.id.minuteMainTextView);

            ClockHandTouchListener listener = new ClockHandTouchListener(preferences,222, host);
            listener.angleListener = new MinuteAngleListener(this);
            clockFrame.setOnTouchListener(listener);

            // Restores the stored minute angle, defaulting to 0. For a session matching neither
            // name, the frame keeps its layout rotation.
            if (session.equalsIgnoreCase("alarmSession1")){
                clockFrame.setRotation(preferences.getFloat("minuteAngle1", 0f));
            }

            else if (session.equalsIgnoreCase("alarmSession2")){
                clockFrame.setRotation(preferences.getFloat("minuteAngle2", 0f));
            }

            return view;
        }

    /**
     * Shows the minute exactly as given, with no 24-hour adjustment, and stages its text and angle
     * under the session's suffix before committing.
     */
    public final void applyMinute(String minute, float angle){

            if (session.equalsIgnoreCase("alarmSession1")){
               minuteDisplay.setText(minute);
               editor.putFloat("minuteAngle1", angle);
               editor.putString("minuteText1",minute);
            }

            else if (session.equalsIgnoreCase("alarmSession2")){
                minuteDisplay.setText(minute);
                editor.putFloat("minuteAngle2", angle);
                editor.putString("minuteText2",minute);
            }

            // Persist the chosen minute
            editor.commit();
        }

    }

    /**
     * A second hour page that inflates the same hour_fragment layout. It restores only the
     * rotation and the checked period, and its period switch updates the header period text and
     * commits it without animating or relabelling the face.
     */
    public static class AmPmPageFragment extends Fragment
            implements RadioGroup.OnCheckedChangeListener {

        public FragmentActivity host;
        public TextView hourDisplay;
        public TextView timeOfDayDisplay;


        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if ((getActivity()) != null){
                host = getActivity();
            }

        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

            View view = inflater.inflate(R.layout.hour_fragment, container, false);
            FrameLayout clockFrame = view.findViewById(R.id.clockViewFrame);
            RadioGroup radioGroup  =  view.findViewById(R.id.radioGroup);
            int colorPrimary = ContextCompat.getColor(host, R.color.colorPrimaryDark);


            hourDisplay = host.findViewById(R.id.hourMainTextView);
            timeOfDayDisplay = host.findViewById(R.id.timeOfTheDayTextView);

            // Unlike HourPageFragment, any session other than "alarmSession1" reads the suffix-2
            // keys here.
            if (session.equalsIgnoreCase("alarmSession1")) {
                clockFrame.setRotation(preferences.getFloat("hourAngle1", 240f));

                // Defaults match the activity's (AM for suffix 1, PM for suffix 2), so an unset
                // period checks the same button the activity assumes.
                if (preferences.getString("timeOfTheDay1",getString(R.string.label_AM)).equals(getString(R.string.label_AM))){
                    ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                }

                else{
                    ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                }
            }

            else{
                clockFrame.setRotation(preferences.getFloat("hourAngle2", 240f));

                if (preferences.getString("timeOfTheDay2",getString(R.string.label_PM)).equals(getString(R.string.label_AM))){
                    ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                }

                else{
                    ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                }
            }


            // The radio listener is attached after the initial check above, so restoring the
            // period does not commit it again.
            ClockHandTouchListener listener = new ClockHandTouchListener(preferences,111, host);
            listener.angleListener = new TimePickerListener(this);
            radioGroup.setOnCheckedChangeListener(this);
            clockFrame.setOnTouchListener(listener);
            return view;
        }

        /**
         * Sets the header hour exactly as given, without the PM shift that
         * HourPageFragment.applyHour applies, and commits both hour keys for the session.
         */
        public final void applyHourAngle(String hour, float angle){

            if (session.equalsIgnoreCase("alarmSession1")){
                hourDisplay.setText(hour);
                editor.putFloat("hourAngle1", angle);
                editor.putString("hourText1",hour);
            }

            else if (session.equalsIgnoreCase("alarmSession2")){
                hourDisplay.setText(hour);
                editor.putFloat("hourAngle2", angle);
                editor.putString("hourText2",hour);
            }

            editor.commit();
        }

        @Override
        public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
            // Any checked id other than amButton counts as PM. The header period updates straight
            // away even in 24-hour mode, where onResume would show the 24-hour label instead.
            if (group.getCheckedRadioButtonId() == R.id.amButton){
                if (session.equalsIgnoreCase("alarmSession1")){
                    timeOfDayDisplay.setText(getString(R.string.label_AM));
                    editor.putString("timeOfTheDay1",getString(R.string.label_AM));
                    editor.commit();
                }
                else {
                    timeOfDayDisplay.setText(getString(R.string.label_AM));
                    editor.putString("timeOfTheDay2",getString(R.string.label_AM));
                    editor.commit();
                }

            }

            else {
                // Any session other than "alarmSession1" writes the suffix-2 key, matching the
                // suffix-2 reads in onCreateView.
                if (session.equalsIgnoreCase("alarmSession1")){
                    timeOfDayDisplay.setText(getString(R.string.label_PM));
                    editor.putString("timeOfTheDay1",getString(R.string.label_PM));
                    editor.commit();
                }
                else {
                    timeOfDayDisplay.setText(getString(R.string.label_PM));
                    editor.putString("timeOfTheDay2",getString(R.string.label_PM));
                    editor.commit();
                }

            }

        }

    }

}
