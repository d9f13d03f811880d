/*
 * Lets the user pick two daily reminder times, switch each on or off and adjust a text-size
 * preview, keeping every choice in the "Settings" shared preferences. The static helpers read and
 * format the stored hour and minute strings, build the two broadcast PendingIntents aimed at
 * AlarmReceiver and arm them through scheduleDailyAlarm, so they can be used without a fragment
 * instance. onCreateView binds the layout by hand, tints it for light or dark mode and reconciles
 * the switches with notification and exact-alarm permission. onViewCreated and onResume both call
 * refreshSettings to copy saved values back into the views. onTimeSet writes a picked time to the
 * views, the alarm and preferences for whichever session alarmSessionKey names.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.myApp.mazala.kuakiroho.AlarmReceiver;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;

import java.util.Calendar;

import androidx.appcompat.app.AppCompatActivity;
import app.common.FragmentHolder;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.AlarmFragmentBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.bible.TokenSuccessHandler;
import app.lesson.AppHelpers;
import app.common.LogUtils;
import receivers.ReceiverRegistrar;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.transition.MaterialSharedAxis;
import app.util.ViewUtils;

public class AlarmFragment extends Fragment {
	/**
	 * Shared by all instances and assigned in onCreateView; refreshSettings reads it, so
	 * onCreateView must have run first.
	 */
	public static SharedPreferences prefs;
	/**
	 * Assigned in onCreate and read in onCreateView to test exact-alarm permission and to cancel
	 * both alarms.
	 */
	public static AlarmManager alarmManager;
	/**
	 * Static, so it outlives any single fragment; onTimeSet treats only "alarmSession1", in any
	 * letter case, as the first session and every other value, including this empty default, as
	 * the second.
	 */
	public static String alarmSessionKey = "";
	/**
	 * Created and registered only on API 31+ while exact alarms are not yet allowed; otherwise it
	 * stays null.
	 */
	public ReceiverRegistrar permissionReceiver;
	public AppCompatActivity activity;
	public AlarmFragmentBinding binding;
	public final ActivityResultLauncher<String> pickerLauncher1;
	public final ActivityResultLauncher<Intent> pickerLauncher2;

	/**
	 * Both launchers are registered here because the Activity Result API requires registration
	 * before the fragment is created.
	 */
	public AlarmFragment() {
		ActivityResultContracts.RequestPermission contract1 = new ActivityResultContracts.RequestPermission();
		pickerLauncher1 = registerForActivityResult(contract1, new FragmentHolder(this, 3));
		ActivityResultContracts.StartActivityForResult contract2 = new ActivityResultContracts.StartActivityForResult();
		pickerLauncher2 = registerForActivityResult(contract2, new TokenSuccessHandler(this, 5));
	}

	/**
	 * Stores the flag that refreshSettings and applyAlarmStates read back; both treat a missing
	 * key as true.
	 */
	public static void setAlarmSession2(Context context, boolean z) {
		getSettingsPrefs(context).edit().putBoolean("alarmSession2", z).apply();
	}

	/**
	 * Same storage rule as setAlarmSession2, for the first session.
	 */
	public static void setAlarmSession1(Context context, boolean z) {
		getSettingsPrefs(context).edit().putBoolean("alarmSession1", z).apply();
	}

	/**
	 * Arms pendingIntent once for hour i and minute i2, as onTimeSet passes them. The alarm fires
	 * today, or tomorrow if that moment has already passed, and it does not repeat by itself.
	 * Example: called at 18:00 with 7 and 30, today's 07:30 is in the past, so it fires at 07:30
	 * the next day.
	 */
	public static void scheduleDailyAlarm(Context context, PendingIntent pendingIntent, int i, int i2) {
		Calendar instance = Calendar.getInstance();
		AlarmManager alarmManager2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		instance.set(11, i);
		instance.set(12, i2);
		Log.e("tag", "quotes Notification: System.currentTimeMillis() > calendar.getTimeInMillis() == " + (System.currentTimeMillis() > instance.getTimeInMillis()));
		LogUtils.log("scheduleRepeatingRTCNotification: mAlarmManager == null, ", alarmManager2 == null, "tag");
		// Without an AlarmManager nothing is scheduled and no error reaches the caller.
		if (alarmManager2 != null) {
			try {
				// A time that has already passed today is scheduled for the next day.
				if (Build.VERSION.SDK_INT >= 31) {
					// On API 31+ without exact-alarm permission nothing is scheduled and no error
					// is reported; onCreate registers a receiver for the permission-state
					// broadcast in that case.
					if (alarmManager2.canScheduleExactAlarms()) {
						if (System.currentTimeMillis() > instance.getTimeInMillis()) {
							alarmManager2.setExactAndAllowWhileIdle(0, instance.getTimeInMillis() + 86400000, pendingIntent);
						} else {
							alarmManager2.setExactAndAllowWhileIdle(0, instance.getTimeInMillis(), pendingIntent);
						}
					}
				} else if (System.currentTimeMillis() > instance.getTimeInMillis()) {
					alarmManager2.setExactAndAllowWhileIdle(0, instance.getTimeInMillis() + 86400000, pendingIntent);
				} else {
					alarmManager2.setExactAndAllowWhileIdle(0, instance.getTimeInMillis(), pendingIntent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Converts a 0-23 hour to the device's clock style and pads it to two digits. In 12-hour mode
	 * 0 becomes "12", 15 becomes "03" and 12 stays "12". In 24-hour mode 7 becomes "07".
	 */
	public static String formatHour(Context context, int i) {
		if (!DateFormat.is24HourFormat(context)) {
			if (i == 0) {
				i = 12;
			} else if (i > 12) {
				i -= 12;
			}
		}
		return i < 10 ? "0" + i : String.valueOf(i);
	}

	/**
	 * Pads single digits with a leading zero, so 5 gives "05" and 45 stays "45".
	 */
	public static String formatTwoDigits(int i) {
		return i < 10 ? "0" + i : String.valueOf(i);
	}

	/**
	 * Returns one fixed label in 24-hour mode. Otherwise hours below 12 get one label and hours
	 * 12-23 get the other, so noon counts with the later half of the day.
	 */
	public static String getAmPmLabel(Context context, int i) {
		if (DateFormat.is24HourFormat(context)) {
			return context.getString(2131951954);
		}
		return i < 12 ? context.getString(2131951682) : context.getString(2131952335);
	}

	/**
	 * Times are stored as strings, so a saved value that is not an integer makes parseInt throw
	 * NumberFormatException. When nothing is saved, the default comes from a string resource.
	 */
	public static int getHour1(Context context) {
		return Integer.parseInt(getSettingsPrefs(context).getString("hourText1", context.getString(2131951951)));
	}

	/**
	 * Same storage and parsing rule as getHour1, for the second session.
	 */
	public static int getHour2(Context context) {
		return Integer.parseInt(getSettingsPrefs(context).getString("hourText2", context.getString(2131951952)));
	}

	/**
	 * Request code 200 keeps this token distinct from getAlarm2PendingIntent's. PendingIntent
	 * matching uses the request code and the intent's target, not its extras, so rebuilding it
	 * here yields a token that cancel and setExactAndAllowWhileIdle treat as the same alarm.
	 */
	public static PendingIntent getAlarm1PendingIntent(Context context) {
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.putExtra("codeForIntent", 200);
		intent.putExtra("channelId", "llChannel");
		return PendingIntent.getBroadcast(context, 200, intent, 201326592);
	}

	/**
	 * Minutes follow the same string storage and parse rule as the hours.
	 */
	public static int getMinute1(Context context) {
		return Integer.parseInt(getSettingsPrefs(context).getString("minuteText1", context.getString(2131951822)));
	}

	public static int getMinute2(Context context) {
		return Integer.parseInt(getSettingsPrefs(context).getString("minuteText2", context.getString(2131951822)));
	}

	/**
	 * Request code 300 separates this alarm from the first, and its extras give AlarmReceiver a
	 * different code and channel id.
	 */
	public static PendingIntent getAlarm2PendingIntent(Context context) {
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.putExtra("codeForIntent", 300);
		intent.putExtra("channelId", "qqChannel");
		return PendingIntent.getBroadcast(context, 300, intent, 201326592);
	}

	/**
	 * The only place the preferences file name appears; times, switch flags and text-size values
	 * all live in it.
	 */
	public static SharedPreferences getSettingsPrefs(Context context) {
		return context.getSharedPreferences("Settings", 0);
	}

	/**
	 * Saturation and value are overwritten, so only the hue that loadColorHsv left in fArr
	 * survives. Light mode gets a pale, bright tint (0.1, 1.0); any other mode gets a dark, muted
	 * one (0.2, 0.15).
	 */
	public static int getThemeTint(Context context) {
		float[] fArr = new float[3];
		if ((LogUtils.loadColorHsv(context, 2131099683, fArr).uiMode & 48) == 16) {
			fArr[1] = 0.1f;
			fArr[2] = 1.0f;
			return Color.HSVToColor(fArr);
		}
		fArr[1] = 0.2f;
		fArr[2] = 0.15f;
		return Color.HSVToColor(fArr);
	}

	/**
	 * Also checks the switch, so switch and styling stay in step. timeLayout1 must have at least
	 * two children, because getChildAt returns null past the end.
	 */
	public final void showAlarm1Enabled() {
		this.binding.alarmSwitch1.setChecked(true);
		this.binding.timeLayout1.getChildAt(0).setBackground(ContextCompat.getDrawable(activity, 2131230939));
		this.binding.timeLayout1.getChildAt(1).setBackground(ContextCompat.getDrawable(activity, 2131230939));
		this.binding.hourText1.setTextColor(ContextCompat.getColor(activity, 2131099987));
		this.binding.minuteText1.setTextColor(ContextCompat.getColor(activity, 2131099987));
		this.binding.amPmText1.setTextColor(ContextCompat.getColor(activity, 2131099987));
	}

	/**
	 * Mirror of showAlarm1Enabled for the second session's views.
	 */
	public final void showAlarm2Enabled() {
		this.binding.alarmSwitch2.setChecked(true);
		this.binding.timeLayout2.getChildAt(0).setBackground(ContextCompat.getDrawable(activity, 2131230939));
		this.binding.timeLayout2.getChildAt(1).setBackground(ContextCompat.getDrawable(activity, 2131230939));
		this.binding.hourText2.setTextColor(ContextCompat.getColor(activity, 2131099987));
		this.binding.minuteText2.setTextColor(ContextCompat.getColor(activity, 2131099987));
		this.binding.amPmText2.setTextColor(ContextCompat.getColor(activity, 2131099987));
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setEnterTransition(new MaterialSharedAxis(1, true));
		setExitTransition(new MaterialSharedAxis(1, false));
		if (getActivity() != null) {
			activity = (AppCompatActivity) getActivity();
		}
		alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// The permission-state receiver is needed only while exact alarms are still disallowed on
		// API 31+.
		if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
			this.permissionReceiver = new ReceiverRegistrar(this, 1);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED");
			if (Build.VERSION.SDK_INT >= 34) {
				AppHelpers.registerReceiverCompat(activity, this.permissionReceiver, intentFilter);
			} else {
				activity.registerReceiver(this.permissionReceiver, intentFilter);
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// Binds views by hand. Each required id is looked up in turn and i2 always holds the id
		// being checked, so the exception at the end names the first one that is missing. Some ids
		// are only checked for presence and are not passed to the binding.
		View inflate = layoutInflater.inflate(2131492921, viewGroup, false);
		int i2 = R.id.day1Container2;
		if (ViewBindings.findChildViewById(inflate, R.id.day1Container2) != null) {
			i2 = R.id.hoursText1;
			if (ViewBindings.findChildViewById(inflate, R.id.hoursText1) != null) {
				i2 = R.id.hoursText2;
				if (ViewBindings.findChildViewById(inflate, R.id.hoursText2) != null) {
					i2 = R.id.hrTextMain;
					TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.hrTextMain);
					if (textView != null) {
						i2 = R.id.hrTextMain2;
						TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.hrTextMain2);
						if (textView2 != null) {
							i2 = R.id.hrTxtContainer;
							if (ViewBindings.findChildViewById(inflate, R.id.hrTxtContainer) != null) {
								i2 = 2131296990;
								TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296990);
								if (textView3 != null) {
									i2 = 2131296991;
									TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296991);
									if (textView4 != null) {
										i2 = 2131297007;
										ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131297007);
										if (constraintLayout != null) {
											// The inflated root itself is the DrawerLayout handed
											// to the binding.
											DrawerLayout drawerLayout = (DrawerLayout) inflate;
											i2 = R.id.seekBarText;
											TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.seekBarText);
											if (textView5 != null) {
												i2 = R.id.textSize;
												TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textSize);
												if (textView6 != null) {
													i2 = R.id.timeTextView1;
													LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.timeTextView1);
													if (linearLayout != null) {
														i2 = R.id.timeTextView2;
														LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.timeTextView2);
														if (linearLayout2 != null) {
															i2 = R.id.tmContainer2;
															if (ViewBindings.findChildViewById(inflate, R.id.tmContainer2) != null) {
																i2 = R.id.tmContainer3;
																if (ViewBindings.findChildViewById(inflate, R.id.tmContainer3) != null) {
																	i2 = R.id.togb1;
																	MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(inflate, R.id.togb1);
																	if (materialSwitch != null) {
																		i2 = R.id.togb2;
																		MaterialSwitch materialSwitch2 = (MaterialSwitch) ViewBindings.findChildViewById(inflate, R.id.togb2);
																		if (materialSwitch2 != null) {
																			i2 = R.id.tr3;
																			if (ViewBindings.findChildViewById(inflate, R.id.tr3) != null) {
																				i2 = R.id.tr4;
																				if (ViewBindings.findChildViewById(inflate, R.id.tr4) != null) {
																					i2 = 2131297453;
																					AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(inflate, 2131297453);
																					if (appCompatSeekBar != null) {
																						i2 = 2131297482;
																						if ((MotionLayout) ViewBindings.findChildViewById(inflate, 2131297482) != null) {
																							i2 = 2131297483;
																							LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297483);
																							if (linearLayout3 != null) {
																								i2 = 2131297484;
																								LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297484);
																								if (linearLayout4 != null) {
																									i2 = 2131297486;
																									RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131297486);
																									if (relativeLayout != null) {
																										i2 = 2131297487;
																										RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131297487);
																										if (relativeLayout2 != null) {
																											i2 = R.id.f13978tv;
																											TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.f13978tv);
																											if (textView7 != null) {
																												i2 = R.id.tzone;
																												TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tzone);
																												if (textView8 != null) {
																													i2 = 2131297509;
																													Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, 2131297509);
																													if (toolbar != null) {
																														// Reached only when every lookup above found its
																														// view.
																														this.binding = new AlarmFragmentBinding(drawerLayout, textView, textView2, textView3, textView4, constraintLayout, textView5, textView6, linearLayout, linearLayout2, materialSwitch, materialSwitch2, appCompatSeekBar, linearLayout3, linearLayout4, relativeLayout, relativeLayout2, textView7, textView8, toolbar);
																														// Notification permission decides below whether
																														// saved switch states are shown or both sessions are
																														// forced off.
																														boolean hasPermissions = LauncherActivity.hasPermissions(this.activity, LauncherActivity.getNotificationPermissions());
																														View root = this.binding.root;
																														AppCompatActivity hostActivity = this.activity;
																														// The root background keeps the hue of one colour
																														// resource and fixes saturation and value: light
																														// mode gives a pale tint (0.15, 0.8), dark mode a
																														// deep one (0.45, 0.05).
																														float[] rootHsv = new float[3];
																														Color.colorToHSV(ContextCompat.getColor(hostActivity, 2131099683), rootHsv);
																														int rootColor;
																														// Light theme
																														if ((hostActivity.getResources().getConfiguration().uiMode & 48) == 16) {
																															rootHsv[1] = 0.15f;
																															rootHsv[2] = 0.8f;
																															rootColor = Color.HSVToColor(rootHsv);
																														} else {
																															rootHsv[1] = 0.45f;
																															rootHsv[2] = 0.05f;
																															rootColor = Color.HSVToColor(rootHsv);
																														}
																														root.setBackgroundColor(rootColor);
																														View toolbarView = this.binding.toolbar;
																														AppCompatActivity hostActivity2 = this.activity;
																														// The toolbar follows the same scheme with another
																														// colour resource and its own pairs: 0.9 and 0.3 in
																														// light mode, 0.45 and 0.25 otherwise.
																														float[] toolbarHsv = new float[3];
																														Color.colorToHSV(ContextCompat.getColor(hostActivity2, 2131099682), toolbarHsv);
																														int toolbarColor;
																														// Light theme
																														if ((hostActivity2.getResources().getConfiguration().uiMode & 48) == 16) {
																															toolbarHsv[1] = 0.9f;
																															toolbarHsv[2] = 0.3f;
																															toolbarColor = Color.HSVToColor(toolbarHsv);
																														} else {
																															toolbarHsv[1] = 0.45f;
																															toolbarHsv[2] = 0.25f;
																															toolbarColor = Color.HSVToColor(toolbarHsv);
																														}
																														toolbarView.setBackgroundColor(toolbarColor);
																														// The static prefs must be set here, before
																														// onViewCreated calls refreshSettings, which reads
																														// it.
																														prefs = getSettingsPrefs(this.activity);
																														// SRC_ATOP paints the tint only where the existing
																														// background is opaque, so each container keeps its
																														// drawable's shape.
																														this.binding.timeContainer1.getBackground().setColorFilter(new PorterDuffColorFilter(getThemeTint(this.activity), PorterDuff.Mode.SRC_ATOP));
																														this.binding.timeContainer2.getBackground().setColorFilter(new PorterDuffColorFilter(getThemeTint(this.activity), PorterDuff.Mode.SRC_ATOP));
																														// With notification permission, saved styling is
																														// applied unless API 31+ still lacks exact-alarm
																														// permission. In that case the layout's own styling
																														// stays and refreshSettings only sets the switches.
																														if (hasPermissions) {
																															if (Build.VERSION.SDK_INT >= 31) {
																																if (alarmManager.canScheduleExactAlarms()) {
																																	applyAlarmStates();
																																}
																															} else {
																																applyAlarmStates();
																															}
																														} else {
																															// Without notification permission both sessions are
																															// turned off in preferences and both pending alarms
																															// are cancelled, so stored state and system alarms
																															// match the greyed-out views.
																															setAlarmSession1(this.activity, false);
																															setAlarmSession2(this.activity, false);
																															this.binding.alarmSwitch1.setChecked(false);
																															this.binding.alarmSwitch2.setChecked(false);
																															alarmManager.cancel(getAlarm2PendingIntent(this.activity));
																															alarmManager.cancel(getAlarm1PendingIntent(this.activity));
																															showAlarm1Disabled();
																															showAlarm2Disabled();
																														}
																														// On large screens the content is capped at 600dp
																														// wide and given 50dp of bottom padding instead of
																														// filling the width.
																														if (this.activity.getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)) {
																															FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewUtils.dpToPx(this.activity, 600), -2);
																															layoutParams.gravity = 49;
																															this.binding.contentLayout.setPadding(0, 0, 0, ViewUtils.dpToPx(this.activity, 50));
																															this.binding.contentLayout.setLayoutParams(layoutParams);
																														}
																														// Each key string equals the preference key used by
																														// setAlarmSession1 or setAlarmSession2 and the value
																														// onTimeSet compares alarmSessionKey against.
																														this.binding.sessionRow1.setOnClickListener(new ActionClickListener2(1, this, "alarmSession1"));
																														this.binding.sessionRow2.setOnClickListener(new ActionClickListener2(1, this, "alarmSession2"));
																														this.binding.alarmSwitch1.setOnClickListener(new ActionClickListener3(this, 19));
																														this.binding.alarmSwitch2.setOnClickListener(new ActionClickListener3(this, 19));
																														this.binding.textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
																														return this.binding.root;
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Thrown only when a required view is absent; i2 supplies the name of the first one
		// missing.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
	}

	/**
	 * Copies saved values into the views. It needs the binding and the static prefs from
	 * onCreateView, and it runs from both onViewCreated and onResume, so values are reapplied each
	 * time the fragment resumes.
	 */
	public final void refreshSettings() {
		this.binding.textSizeSeekBar.setProgress(prefs.getInt("seekBarProgress", 0));
		// When no label is saved it is built from the progress: progress 30 with nothing saved
		// shows "30 %".
		this.binding.seekBarText.setText(prefs.getString("seekBarText", prefs.getInt("seekBarProgress", 0) + " %"));
		// The stored textSize is an offset added to 1, so the default 0 gives scale 1.0 and 0.25
		// gives 1.25.
		this.binding.textSizePreview.setScaleX(prefs.getFloat("textSize", 0.0f) + 1.0f);
		this.binding.textSizePreview.setScaleY(prefs.getFloat("textSize", 0.0f) + 1.0f);
		Log.d("tag", "onCreateView: scaleFactor in settings == " + prefs.getFloat("textSize", 0.0f));
		String formatHour = formatHour(this.activity, getHour1(this.activity));
		String formatHour2 = formatHour(this.activity, getHour2(this.activity));
		String amPmLabel = getAmPmLabel(this.activity, getHour1(this.activity));
		String amPmLabel2 = getAmPmLabel(this.activity, getHour2(this.activity));
		String formatTwoDigits = formatTwoDigits(getMinute1(this.activity));
		String formatTwoDigits2 = formatTwoDigits(getMinute2(this.activity));
		// Switches default to on when the key was never written, matching applyAlarmStates. Only
		// the checked state changes here, not the colours.
		this.binding.alarmSwitch1.setChecked(getSettingsPrefs(this.activity).getBoolean("alarmSession1", true));
		this.binding.alarmSwitch2.setChecked(getSettingsPrefs(this.activity).getBoolean("alarmSession2", true));
		this.binding.minuteText1.setText(formatTwoDigits);
		this.binding.minuteText2.setText(formatTwoDigits2);
		// In 24-hour mode the AM/PM views are hidden and the hour from formatHour is shown as is.
		// If the label equals the one getAmPmLabel gives for hours 12 and up, 12 is added and 24
		// wraps to "00": "03" becomes "15", "12" becomes "00".
		if (DateFormat.is24HourFormat(this.activity)) {
			this.binding.amPmText1.setText(getString(2131951954));
			this.binding.amPmText2.setText(getString(2131951954));
			this.binding.amPmText1.setVisibility(8);
			this.binding.amPmText2.setVisibility(8);
			if (amPmLabel.equals(getString(2131952335))) {
				String valueOf = String.valueOf(Integer.parseInt(formatHour) + 12);
				if (Integer.parseInt(valueOf) == 24) {
					valueOf = "00";
				}
				this.binding.hourText1.setText(valueOf);
			} else {
				this.binding.hourText1.setText(formatHour);
			}
			if (amPmLabel2.equals(getString(2131952335))) {
				String valueOf2 = String.valueOf(Integer.parseInt(formatHour2) + 12);
				if (Integer.parseInt(valueOf2) == 24) {
					valueOf2 = "00";
				}
				this.binding.hourText2.setText(valueOf2);
			} else {
				this.binding.hourText2.setText(formatHour2);
			}
		} else {
			// In 12-hour mode the labels are shown, and formatHour has already converted the
			// hours.
			this.binding.amPmText1.setVisibility(0);
			this.binding.amPmText2.setVisibility(0);
			this.binding.amPmText1.setText(amPmLabel);
			this.binding.amPmText2.setText(amPmLabel2);
			this.binding.hourText1.setText(formatHour);
			this.binding.hourText2.setText(formatHour2);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			if (Build.VERSION.SDK_INT >= 31) {
				activity.unregisterReceiver(this.permissionReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloads saved values each time the fragment comes back to the foreground.
		refreshSettings();
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		// First fill of the views, immediately after onCreateView has bound them and set prefs.
		refreshSettings();
	}

	/**
	 * The title and button texts are fixed strings and the message comes from a resource. The
	 * positive button's listener receives this fragment so it can act on it.
	 */
	public final void showInfoDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, 2132017463);
		alertDialogBuilder.setTitle("Pangilia Muda Mahususi");
		alertDialogBuilder.setMessage(activity.getText(2131952312));
		alertDialogBuilder.setPositiveButton("SAWA", new PermissionDialogClickListener(this, 1));
		alertDialogBuilder.setNegativeButton("BAADAYE", new DismissClickListener(1));
		alertDialogBuilder.show();
	}

	/**
	 * Applies a picked hour (0-23) and minute to the chosen session. It updates the views, arms an
	 * alarm through scheduleDailyAlarm and saves both values as strings for the getHour and
	 * getMinute readers. Example: 15 and 5 in 12-hour mode show "03", "05" and the label for hours
	 * 12 and up.
	 */
	public final void onTimeSet(int i, int i2) {
		if (alarmSessionKey.equalsIgnoreCase("alarmSession1")) {
			this.binding.amPmText1.setText(getAmPmLabel(this.activity, i));
			this.binding.hourText1.setText(formatHour(this.activity, i));
			this.binding.minuteText1.setText(formatTwoDigits(i2));
			scheduleDailyAlarm(this.activity, getAlarm2PendingIntent(this.activity), i, i2);
			getSettingsPrefs(this.activity).edit().putString("hourText1", String.valueOf(i)).putString("minuteText1", String.valueOf(i2)).apply();
			// The early return stops the second-session branch from also running.
			return;
		}
		// Reached for every key other than "alarmSession1", including the empty default.
		this.binding.amPmText2.setText(getAmPmLabel(this.activity, i));
		this.binding.hourText2.setText(formatHour(this.activity, i));
		this.binding.minuteText2.setText(formatTwoDigits(i2));
		scheduleDailyAlarm(this.activity, getAlarm1PendingIntent(this.activity), i, i2);
		getSettingsPrefs(this.activity).edit().putString("hourText2", String.valueOf(i)).putString("minuteText2", String.valueOf(i2)).apply();
	}

	/**
	 * Styles each session from its saved flag and treats an unset flag as enabled. The show
	 * methods also set the switch, so switches and styling agree.
	 */
	public final void applyAlarmStates() {
		if (getSettingsPrefs(activity).getBoolean("alarmSession1", true)) {
			showAlarm1Enabled();
		} else {
			showAlarm1Disabled();
		}
		if (getSettingsPrefs(activity).getBoolean("alarmSession2", true)) {
			showAlarm2Enabled();
		} else {
			showAlarm2Disabled();
		}
	}

	/**
	 * Greys out the first session: unchecks the switch, gives the first two children of
	 * timeLayout1 the alternate background and uses one colour for all three texts.
	 */
	public final void showAlarm1Disabled() {
		this.binding.alarmSwitch1.setChecked(false);
		int color = ContextCompat.getColor(activity, 2131099738);
		this.binding.timeLayout1.getChildAt(0).setBackground(ContextCompat.getDrawable(activity, 2131230940));
		this.binding.timeLayout1.getChildAt(1).setBackground(ContextCompat.getDrawable(activity, 2131230940));
		this.binding.hourText1.setTextColor(color);
		this.binding.minuteText1.setTextColor(color);
		this.binding.amPmText1.setTextColor(color);
	}

	/**
	 * Mirror of showAlarm1Disabled for the second session's views.
	 */
	public final void showAlarm2Disabled() {
		this.binding.alarmSwitch2.setChecked(false);
		int color = ContextCompat.getColor(activity, 2131099738);
		this.binding.timeLayout2.getChildAt(0).setBackground(ContextCompat.getDrawable(activity, 2131230940));
		this.binding.timeLayout2.getChildAt(1).setBackground(ContextCompat.getDrawable(activity, 2131230940));
		this.binding.hourText2.setTextColor(color);
		this.binding.minuteText2.setTextColor(color);
		this.binding.amPmText2.setTextColor(color);
	}
}
