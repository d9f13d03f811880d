/*
 * Every case casts payload to one concrete type, and the kind fixed at construction picks the
 * case, so a kind paired with the wrong object fails with ClassCastException when run. The cases
 * are unrelated: expanding bottom sheets, opening a date picker or adding a fragment, and playing
 * an AnimatedPopup's entrance. Six cases build a table of week titles for a lesson quarter, and
 * several run initialization or lifecycle steps on the y1_2, k0_2 and k1_2 graphs. Any kind
 * without a case falls to default, which treats payload as a LessonPopupWindow.
 */
package app.lesson.ui;

import N3.B1_2;
import N3.E_2;
import N3.F0_2;
import N3.J1_2;
import N3.K1_2;
import N3.O_2;
import N3.U0_2;
import N3.Z0_2;
import N3.Z_2;
import N3.a0_2;
import N3.c1;
import N3.d0_2;
import N3.e_2;
import N3.i1_2;
import N3.i_2;
import N3.k0_2;
import N3.k1_2;
import N3.n0_2;
import N3.n1_2;
import N3.o1_2;
import N3.s1_2;
import N3.x_2;
import N3.y1_2;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.util.Log;
import android.util.SparseArray;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import app.lessons.ui.ActionClickListener;
import app.lessons.ui.BiblePageFragment;
import app.lesson3.VerseFragment;
import app.lesson.ui2.DatePickerClickListener;
import app.lesson.ui2.DatePickerSelectionListener;
import app.lesson.ui2.DialogClickListener;
import app.lesson.ui2.LessonPopupWindow;
import app.lesson.LessonUtils;
import app.ui.LessonFeaturesPopup;
import app.ui.PopupOptions;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;

import java.util.ArrayList;
import java.util.Calendar;

// Runs one of several deferred tasks; kind selects which one and payload holds its target.
public final class DispatchRunnable implements Runnable 
{
	/**
	 * Fixed at construction and read only by the switch in run.
	 */
	public final int kind;
	/**
	 * Left null by the one-argument constructor and read by every case, so it must be set before
	 * run; its runtime type must match the kind's cast, e.g. AnimatedPopup for kind 0.
	 */
	public Object payload;
	 
	public final void run()
	{
		switch (this.kind)
		{
			case 17:
			{
				app.lesson3.DialogClickListener listener = 
					(app.lesson3.DialogClickListener)this.payload;
				LessonPopupWindow popupWindow = listener.dialog;
				// getClass serves only as a null check: a null dialog throws here, before any
				// picker is built.
				popupWindow.getClass();

				com.google.android.material.datepicker.u_2 selector = new com.google.android.material.datepicker.u_2();

				J0.a_2 builder = new J0.a_2(selector);
				Calendar today = com.google.android.material.datepicker.w_2.f();
				builder.f = today.getTimeInMillis();
				builder.e = "Tafuta Tarehe";
				builder.b = 0;
				com.google.android.material.datepicker.k picker = builder.d();

				// Listener variant 1 is all that sets this case apart from kinds 11 (variant 0)
				// and 26 (variant 2), which build the same picker.
				DatePickerSelectionListener selectionListener = new DatePickerSelectionListener(popupWindow, picker, 1);
				picker.D0.add(selectionListener);
				DatePickerClickListener clickListener = new DatePickerClickListener(picker, 1);
				picker.E0.add(clickListener);

				picker.r0(popupWindow.builderContext.getSupportFragmentManager(), "datePicker");

				break;
			}

			case 21:
			{
				y1_2 holder = (y1_2)this.payload;
				
				holder.zzl().q();
				holder.w = new a0_2(holder);
				
				// Each of the five components below is constructed, has v() called, and only then
				// is stored on holder.
				i_2 storage = new i_2(holder);
				storage.v();
				holder.c = storage;

				e_2 flags = holder.L();
				d0_2 provider = holder.a;
				com.google.android.gms.common.internal.Preconditions.checkNotNull(provider);
				flags.e = provider;
				
				i1_2 uploadState = new i1_2(holder);
				uploadState.v();
				holder.u = uploadState;
				
				K1_2 uploadFilter = new K1_2(holder);
				uploadFilter.v();
				holder.f = uploadFilter;
				
				U0_2 uploadService = new U0_2(holder);
				uploadService.v();
				holder.t = uploadService;
				
				s1_2 uploadScheduler = new s1_2(holder);
				uploadScheduler.v();
				holder.e = uploadScheduler;
				
				holder.d = new N1.C_2(holder);
				int uploadComponentsCount = holder.D, initializedCount = holder.E;
				
				// A mismatch between the two counts only logs both values; initialization carries
				// on and y is still set to true.
				if(uploadComponentsCount != initializedCount)
				{
					O_2 vij1 = holder.zzj();
					vij1.s.c("Not all upload components initialized", uploadComponentsCount, initializedCount);
				}
				
				holder.y = true;
				holder.zzl().q();
				i_2 cleanupStore = holder.c;
				y1_2.l(cleanupStore);
				cleanupStore.D0();
				i_2 triggerStore =  holder.c;
				y1_2.l(triggerStore);
				triggerStore.q();
				triggerStore.u();
				boolean d = triggerStore.d0();
				
				// Stale-row cleanup runs only when d0() is true and the value read from x_2.i0 is
				// nonzero.
				if(d)
				{
					E_2 anaklotu = x_2.i0;
					long nina = (long) anaklotu.a(null);
					
					if(nina != 0)
					{
						SQLiteDatabase db = triggerStore.y();
						k0_2 analytikio0 = (k0_2)triggerStore.b;
						analytikio0.z.getClass();
						String miute = String.valueOf(System.currentTimeMillis());
						String age = String.valueOf(anaklotu.a(null));
						// Deletes trigger_uris rows whose timestamp_millis differs from now by
						// more than that value in either direction; with 3600000, rows stamped two
						// hours ago or two hours ahead both go. The value is read a second time
						// for the bound parameter.
						int fagia  = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[] {miute, age});
						
						// Nothing is logged when no row matched.
						if(fagia > 0)
						{
							O_2 vij = triggerStore.zzj();
							vij.A.b("Deleted stale trigger uris. rowsDeleted", fagia);
						}
					}
				}

				// A stored value of 0 is replaced by the current System.currentTimeMillis(); a
				// nonzero value is left as it is.
				if(holder.u.u.a() == 0L)
				{
					Z_2 firstOpenStore = holder.u.u;
					com.google.android.gms.common.util.DefaultClock thyra = (com.google.android.gms.common.util.DefaultClock) holder.zzb();
					thyra.getClass();
					firstOpenStore.b(System.currentTimeMillis());
				}

				// The same A() call is all that kind 19 does, on the y1_2 held by an N1.C_2.
				holder.A();
				
				break;
			}
			
			case 22:
				{
				k0_2 analytics = (k0_2)this.payload;
				
				J1_2 m1 = analytics.x;
				k0_2.b(m1);
				m1.q();
				long eligibility = m1.B0();
				
				// Only a value of exactly 1 starts the thread; any other value, 0 included, just
				// logs the not-eligible message.
				if(eligibility == 1L)
				{
					F0_2 cons = analytics.B;
					k0_2.c(cons);
					n0_2 task = new n0_2(3);
					task.b = cons;
					// A new plain Thread is created and started on every run of this case.
					Thread thread = new Thread(task);
				 	
					thread.start();
				}
				else
				{
					O_2 vslm = analytics.u;
					k0_2.d(vslm);
					vslm.v.a("registerTrigger called but app not eligible");
				}
				
				break;
			}

			case 2:
			{
				LessonPopup n = (LessonPopup) this.payload;
				((TextView) n.binding.yearText).getGlobalVisibleRect(n.yearTextLocation);
				((TextView) n.binding.monthText).getGlobalVisibleRect(n.monthTextLocation);
				Log.d(n.tag, "run: monthTextLocation.x before == " + n.monthTextLocation.left);
				Log.d(n.tag, "run: monthTextLocation.y before == " + n.monthTextLocation.top);
				// sizePoint is static, so the month text's width and height are shared by all
				// LessonPopup instances and each run replaces the previous Point.
				LessonPopup.sizePoint = new Point();
				LessonPopup.sizePoint.x = ((TextView) n.binding.monthText).getWidth();
				LessonPopup.sizePoint.y = ((TextView) n.binding.monthText).getHeight();
				Log.d(n.tag, "run: monthTextLocation.x after == " + n.monthTextLocation.left);
				Log.d(n.tag, "run: monthTextLocation.y after == " + n.monthTextLocation.top);
				Log.d(n.tag, "run: monthText.getWidth() after == " + ((TextView) n.binding.monthText).getWidth());
				Log.d(n.tag, "run: monthText.getHeight() after == " + ((TextView) n.binding.monthText).getHeight());
				Log.d(n.tag, "run: offset.x == " + n.screenPoint.x);
				Log.d(n.tag, "run: offset.y == " + n.screenPoint.y);
				// The sheet expands only after the measurements above are taken.
				n.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				break;
			}
					
			case 12:
			{
				L5.d_2 machine = (L5.d_2)this.payload;
				
				// The machine returns to L5.A_2.Initial only when c() is true; otherwise this case
				// does nothing.
				if(machine.c())
				{
					machine.a(L5.A_2.Initial, d7.s0_2.e);
				}
				break;
			}
					
			case 6:
			{
				// Identical to kind 3. The month (in year) counts from 1, so month 1 reads entry 0.
				PagerScrollRunnable bze = (PagerScrollRunnable)this.payload;
				
				Activity elm = bze.activity;
				String huho = Lesson.lessonData.get(bze.year - 1) + ", " + bze.dayIndex;
				Lesson.showMessageOverlay(Lesson.LONG_DELAY_MS, elm, huho);

				break;
			}
					
			case 7:
			{
				BeginnerLesson2 beginnerLesson2 = (BeginnerLesson2)this.payload;
				beginnerLesson2.getClass();
				// The page count uses this lesson's own constant with the view model's current
				// quarter and year; kinds 8, 13, 14, 23 and 28 repeat the pattern with other
				// constants and loaders.
				int totalPages = Lesson.getPageCount(beginnerLesson2, 2560, BeginnerLesson2.viewModel.getQuarter(), BeginnerLesson2.viewModel.getYear());
				SparseArray<String[]> contentTitles = new SparseArray<>();
				int pageCount = BeginnerLesson2.viewModel.getItemsPerWeek();
				// Positions run from 1 to items per week times pages; e.g. 7 items over 13 pages
				// gives 91 positions.
				int dataCount = pageCount * totalPages;
				Log.i("Beginner_Lesson", "getTitlesForQuarter: dataCount for titles == " + dataCount);
				int j = 1; // starting index
				while (j <= dataCount) {
					// the first item of each week carries the week's title
					if (j % BeginnerLesson2.viewModel.getItemsPerWeek() == 1) {
						// With 7 items per week the week starts are 1, 8, 15, and so on; with 1
						// item per week the remainder is always 0, so no title is ever added, and
						// with 0 the loop never runs.
						int week_no = LessonUtils.getWeekCount(j, BeginnerLesson2.viewModel.getItemsPerWeek());
						ArrayList<String> titles = BeginnerLesson2.viewModel.loadPageContent(beginnerLesson2, week_no);
						Log.e("Beginner_Lesson", "getTitlesForQuarter: title == " + titles.get(0));
						// Keys are the running count 0, 1, 2, so the SparseArray stays dense; each
						// value pairs the week's first title with its 1-based position as text,
						// and an empty titles list throws at get(0).
						contentTitles.put(contentTitles.size(), new String[]{titles.get(0), String.valueOf(j)});
					}
					j++; // incrementing the index
				}

				// Every title-building case writes its result under the same "contentTitles" key,
				// each on its own view model.
				BeginnerLesson2.viewModel.store.set("contentTitles", contentTitles);
				break;
			}
			case 8:
			{
				CornerStoneLesson cornerStoneLesson = (CornerStoneLesson)this.payload;
				cornerStoneLesson.getClass();
				int totalPages2 = Lesson.getPageCount(cornerStoneLesson, 3560, CornerStoneLesson.quarterViewModel.getQuarter(), CornerStoneLesson.quarterViewModel.getYear());
				SparseArray<String[]> contentTitles2 = new SparseArray<>();
				int pageCount2 = CornerStoneLesson.quarterViewModel.getItemsPerWeek();
				int dataCount2 = pageCount2 * totalPages2;
				Log.i("Cornerstone_Lesson", "getTitlesForQuarter: dataCount for titles == " + dataCount2);
				int j2 = 1; // starting index
				while (j2 <= dataCount2) {
					if (j2 % CornerStoneLesson.quarterViewModel.getItemsPerWeek() == 1) {
						// Unlike kind 7, the loader gets the position itself, with quarter and
						// year, not a week number.
						ArrayList<String> titles = CornerStoneLesson.queryStoryData(cornerStoneLesson, CornerStoneLesson.quarterViewModel.getQuarter(), CornerStoneLesson.quarterViewModel.getYear(), j2);
						Log.e("Cornerstone_Lesson", "getTitlesForQuarter: title == " + titles.get(0));
						contentTitles2.put(contentTitles2.size(), new String[]{titles.get(0), String.valueOf(j2)});

					}
					j2++; // incrementing the index
				}

				CornerStoneLesson.quarterViewModel.savedState.set("contentTitles", contentTitles2);
				break;
			}
			case 13:
			{
								InverseLesson inverseLesson = (InverseLesson)this.payload;
				inverseLesson.getClass();
				int totalPages3 = Lesson.getPageCount(inverseLesson, 2420, InverseLesson.lessonViewModel.getQuarter(), InverseLesson.lessonViewModel.getYear());
				SparseArray<String[]> contentTitles3 = new SparseArray<>();
									int pageCount3 = InverseLesson.lessonViewModel.getItemsPerWeek();
								int dataCount3 = pageCount3 * totalPages3;
				Log.i("InverseLesson", "getTitlesForQuarter: dataCount for titles == " + dataCount3);
				int j3 = 1; // starting index
				while (j3 <= dataCount3) {
										if (j3 % InverseLesson.lessonViewModel.getItemsPerWeek() == 1) {
										// Same week-start rule as kind 7; the position is passed
										// straight to loadWeeklyData.
										ArrayList<String> titles = InverseLesson.loadWeeklyData(inverseLesson, InverseLesson.lessonViewModel.getQuarter(), InverseLesson.lessonViewModel.getYear(), j3);
										Log.e("InverseLesson", "getTitlesForQuarter: title == " + titles.get(0));
									contentTitles3.put(contentTitles3.size(), new String[]{titles.get(0), String.valueOf(j3)});
									
							}
					j3++; // incrementing the index
				}

				InverseLesson.lessonViewModel.state.set("contentTitles", contentTitles3);
				break;
			}
			case 14:
			{
				KindergartenLesson kindergartenLesson = (KindergartenLesson)this.payload;
				kindergartenLesson.getClass();
				int totalPages4 = Lesson.getPageCount(kindergartenLesson, 2780, KindergartenLesson.viewModel.getQuarter(), KindergartenLesson.viewModel.getYear());
				SparseArray<String[]> contentTitles4 = new SparseArray<>();
				int pageCount4 = KindergartenLesson.viewModel.getItemsPerWeek();
				int dataCount4 = pageCount4 * totalPages4;
				Log.i("Kindergarten_Lesson", "getTitlesForQuarter: dataCount for titles == " + dataCount4);
				int j4 = 1; // starting index
				while (j4 <= dataCount4) {
					if (j4 % KindergartenLesson.viewModel.getItemsPerWeek() == 1) {
						// Same loop as kind 8, using loadPageData and the kindergarten constant
						// 2780.
						ArrayList<String> titles = KindergartenLesson.loadPageData(kindergartenLesson, KindergartenLesson.viewModel.getQuarter(), KindergartenLesson.viewModel.getYear(), j4);
						Log.e("Kindergarten_Lesson", "getTitlesForQuarter: title == " + titles.get(0));
						contentTitles4.put(contentTitles4.size(), new String[]{titles.get(0), String.valueOf(j4)});
					}
					j4++; // incrementing the index
				}

				KindergartenLesson.viewModel.savedState.set("contentTitles", contentTitles4);
				break;
			}
			case 23:
			{
				PowerLesson powerLesson = (PowerLesson)this.payload;
				
				// Unlike kinds 7, 8, 13 and 14, no getClass null check runs on the payload first.
				int totalPages5 = Lesson.getPageCount(powerLesson, 3120, PowerLesson.viewModel.getQuarter(), PowerLesson.viewModel.getYear());
				SparseArray<String[]> contentTitles5 = new SparseArray<>();
				int pageCount5 = PowerLesson.viewModel.getItemsPerWeek();
				int dataCount5 = pageCount5 * totalPages5;
				Log.i("PowerLesson", "getTitlesForQuarter: dataCount for titles == " + dataCount5);
				int j5 = 1; // starting index
				while (j5 <= dataCount5) {
					if (j5 % PowerLesson.viewModel.getItemsPerWeek() == 1) {
						ArrayList<String> titles = PowerLesson.loadStoryData(powerLesson, PowerLesson.viewModel.getQuarter(), PowerLesson.viewModel.getYear(), j5);
						Log.e("PowerLesson", "getTitlesForQuarter: title == " + titles.get(0));
						contentTitles5.put(contentTitles5.size(), new String[]{titles.get(0), String.valueOf(j5)});
									
							}
					j5++; // incrementing the index
				}

				PowerLesson.viewModel.savedState.set("contentTitles", contentTitles5);break;
			}
					
			case 28:
			{
				PrimaryLesson p = 
					(PrimaryLesson)this.payload;

				int qeg = Lesson.getPageCount(
					p,
					2910, 
					PrimaryLesson.viewModel.getQuarter(), 
					PrimaryLesson.viewModel.getYear());
										
				SparseArray<String[]> quoi = new SparseArray<>();
				int p1 = PrimaryLesson.viewModel.getItemsPerWeek();
								
				// Total positions is items per week times the page count, as in the other title
				// cases.
				int derbi = p1 * qeg;
								
				Log.i("PrimaryLesson", (new 
					StringBuilder()).append(
					((String)"getTitlesForQuarter: dataCount for titles == "))
					.append(derbi).toString());
								
				int j1 = 1;
				while(j1 <= derbi) 
				{	
					// Only week-start positions, those with remainder 1, load data through
					// loadShareableLessonData.
					if(j1 % 
						PrimaryLesson.viewModel.getItemsPerWeek() == 1) 
					{
							
					ArrayList<String> elena = 
						PrimaryLesson.loadShareableLessonData(
							p, 
							PrimaryLesson.viewModel.getQuarter(), 
							PrimaryLesson.viewModel.getYear(),
							j1);
										
					String kiuno = elena.get(0);
					Log.e("PrimaryLesson", (new 
						StringBuilder()).append(
						((String)"getTitlesForQuarter: title == "))
						.append(kiuno).toString());

					String sooo = String.valueOf(j1);
					String[] lea = new 
						String[]{kiuno, sooo};
										
					int wina = quoi.size();
					quoi.put(wina, lea);			
				}
				// The increment sits outside the if, so every position from 1 to derbi is visited.
				j1++;			
				}
									
				SparseArray<String[]> c = quoi;
				PrimaryLesson.viewModel.savedState.set("contentTitles", c);
				break;
			}
					
			case 27:
				// When K2.a_2.b(this) is true nothing runs; otherwise any Throwable from x0 is
				// passed to K2.a_2.a with this runnable instead of escaping run.
				if (!K2.a_2.b(this)) {
					try {
						DeviceAuthDialogInternals.x0(this.payload);
					} catch (Throwable th) {
						K2.a_2.a(th, this);
					}
				}
			
				break;
			
			case 19:
				((y1_2) ((N1.C_2) this.payload).d).A();
				break;
			
			case 20:
			{
				n1_2 neja = (n1_2) this.payload;
				I1.d_2 neya = neja.c;
				((k1_2) neya.c).q();
				k1_2 pov = 
					(k1_2)neya.c;

					O_2 analyticsLogger = pov.zzj();
					analyticsLogger.z.a("Application going to the background");
					
					// Before the checks below, the backgrounding is logged, o().G is set to true
					// and e is set on the same k1_2.
					pov.o().G.a(true);
					pov.q();
					pov.e = true;
					
					k0_2 analyticsImpl = (k0_2) pov.b;
					boolean pame = analyticsImpl.s.D();

				// o1_2.a runs only when s.D() is false; the x_2.P0 flag decides only whether it
				// runs before or after c.a().
				if(!pame) 
				{
					e_2 tow = analyticsImpl.s;
					E_2 gita = x_2.P0;
					long aesia = neja.b;
					
					if(tow.B(null, gita))
					{
						o1_2 kikio = pov.s;
						kikio.a(false, false, aesia);
						kikio.c.a();
					}					
					else
					{
						o1_2 kikio = pov.s;
						kikio.c.a();
						kikio.a(false, false, aesia);
					} 
				}

				O_2 analyticsLogger0 = pov.zzj();
				Long ole = neja.a;
				// neja.a is a Long logged as the backgrounding time.
				analyticsLogger0.y.b("Application backgrounded at: timestamp_millis", ole);
				e_2 tow0 = analyticsImpl.s;
				E_2 gita0 = x_2.d1;
				boolean pine = tow0.B(null, gita0); 
				
				// x_2.d1 is checked twice, first on analyticsImpl.s and then on the s of the
				// object reached through r(); both must be true before a record is queued.
				if(pine) 
				{
					F0_2 thyo = pov.r();
					thyo.q();
					thyo.u();
					k0_2 an = (k0_2) thyo.b;

					e_2 flags = an.s;
					boolean b_x = flags.B(null, gita0);

					if (b_x) 
					{
						Z0_2 zn2 = an.m();
						zn2.q();
						zn2.u();
						boolean geder = zn2.G();

						// When G() is false the record is queued at once; when true, only if
						// p().w0() is at least 242600. Both paths run q(), u(), J(true) and z with
						// a c1 of kind 2 on a fresh m() result.
						if (!geder) 
						{
							Z0_2 zo = an.m();
							zo.q();
							zo.u();
							B1_2 record = zo.J(true);
							zo.z(new c1(zo, record, 2));
						} 
						else if (zn2.p().w0() >= 242600) 
						{
							Z0_2 zm = an.m();
							zm.q();
							zm.u();
							B1_2 record = zm.J(true);
							zm.z(new c1(zm, record, 2));
						}
					}
				}

				break;
			}
			
			case 18:
			{
				N1.q_2 ZOR = (N1.q_2) this.payload;
				N1.b_2 pnn = ZOR.b;
				// n(0) runs before v(24, 6, o), and the same N1.A_2.j instance is then passed to
				// ZOR.a.
				pnn.n(0);
				N1.g_2 o = N1.A_2.j;
				pnn.v(24, 6, o);
				ZOR.a(o);
				break;
			}

			case 3:
			{
				PagerScrollRunnable scroller = (PagerScrollRunnable)this.payload;
				Activity activity = scroller.activity;
				// The index is year minus 1, so year 2 with dayIndex 5 shows entry 1 followed by
				// ", 5"; year must be at least 1.
				String s0 = Lesson.lessonData.get(scroller.year - 1) + ", " + scroller.dayIndex;
				Lesson.showMessageOverlay(Lesson.LONG_DELAY_MS, activity, s0);
				break;
			}

			case 5:
			{
				// Each run builds a fresh LessonPopup instead of reusing one.
				LessonPopup id = new LessonPopup();
				LessonClickListener cata = (LessonClickListener)this.payload;
				BottomSheetPopup iba = cata.dialog;
				id.show(iba.container, iba.activity);
				break;
			}
			
			case 0:
			{
				AnimatedPopup e = (AnimatedPopup)this.payload;
				// PopupAnimationListener kind 0 sets translationY to slideOffset minus the value,
				// so the layout rises from slideOffset to 0. Kind 1 lifts the background alpha
				// from the 0 set in showAtLocation to 200, mirroring AnimatedPopup.dismiss.
				ValueAnimator slideAnimator = ValueAnimator.ofFloat(0, e.slideOffset);
				PopupAnimationListener njk = new PopupAnimationListener(e, 0);
				slideAnimator.addUpdateListener(njk);
				ValueAnimator fadeAnimator = ValueAnimator.ofInt(0, 200);
				PopupAnimationListener njka = new PopupAnimationListener(e, 1);
				fadeAnimator.addUpdateListener(njka);

				AnimatorSet n = new AnimatorSet();
				DecelerateInterpolator i = new DecelerateInterpolator();
				n.setInterpolator(i);
				n.playTogether(slideAnimator, fadeAnimator);
				// With the 150 ms delay and 200 ms duration the entrance ends 350 ms after
				// start().
				n.setStartDelay(150L);
				n.setDuration(200);
				n.start();
				break;
			}
			
			case 4:
			{
				BottomSheetPopup q = (BottomSheetPopup)this.payload;
				q.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				break;
			}
			
			default:
			{
				// Reached by any kind without a case, so such kinds need a LessonPopupWindow
				// payload; kinds 9, 15 and 24 do the same thing explicitly.
				LessonPopupWindow popupWindow = (LessonPopupWindow)this.payload;
				popupWindow.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				break;
			}
			
			case 1:
			{
				LessonFeaturesPopup pata = (LessonFeaturesPopup)this.payload;
				// Half-expanded here, while every other sheet case expands fully.
				pata.sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
				break;
			}
			
			case 10:
			{
				app.lesson.ui2.DialogClickListener mea = 
						(app.lesson.ui2.DialogClickListener)this.payload;

					app.lesson.ui2.LessonPopupWindow pr = mea.popup;
					androidx.fragment.app.FragmentManager manager = pr.builderContext.getSupportFragmentManager(); 

					androidx.fragment.app.FragmentTransaction nka = 
						X2.c_2.o(manager, manager);

					BiblePageFragment htw = new BiblePageFragment();

					// Adds a new BiblePageFragment, without a tag, into the container view with
					// this resource ID and commits; kind 25 does the same add, and kind 16 adds a
					// VerseFragment to the same container.
					nka.add(2131297257, htw, null);
					nka.commit();
					
					break;
			}
			
			case 11:
			{
				app.lesson.ui2.LessonPopupWindow m = 
						((DialogClickListener)this.payload).popup;
					m.getClass();

					com.google.android.material.datepicker.u_2 mc = new com.google.android.material.datepicker.u_2();

					J0.a_2 builder = new J0.a_2(mc);
					Calendar t = com.google.android.material.datepicker.w_2.f();
					long tu = t.getTimeInMillis();
					builder.f = tu;
					String title = "Tafuta Tarehe";
					builder.e = title;
					builder.b = 0;
					com.google.android.material.datepicker.k d = builder.d();
					// Variant 0 of the date-picker listeners, reached through the ui2
					// DialogClickListener's popup.
					DatePickerSelectionListener dia = new DatePickerSelectionListener(m, d,0);
					d.D0.add(dia);
					DatePickerClickListener di = new DatePickerClickListener(d,0);
					d.E0.add(di);

					androidx.fragment.app.FragmentManager o = m.builderContext.getSupportFragmentManager();
					String tew = "datePicker";
					d.r0(o, tew);

					break;
			}
			
			case 16:
			{
				app.lesson3.DialogClickListener w = 
					(app.lesson3.DialogClickListener)this.payload;

					LessonPopupWindow popupWindow = w.dialog;
					androidx.fragment.app.FragmentManager ko = popupWindow.builderContext.getSupportFragmentManager(); 

					androidx.fragment.app.FragmentTransaction goa = 
						X2.c_2.o(ko, ko);

					VerseFragment verse = new VerseFragment();
					goa.add(2131297257, verse, null);
					goa.commit();

					break;
			}
			
			case 26:
			{
				LessonPopupWindow popupWindow = 
						((ActionClickListener)this.payload).dialog;
					popupWindow.getClass();

					com.google.android.material.datepicker.u_2 sz1 = new com.google.android.material.datepicker.u_2();

					J0.a_2 k = new J0.a_2(sz1);
					Calendar today = com.google.android.material.datepicker.w_2.f();
					long timeInMillis = today.getTimeInMillis() ;
					k.f = timeInMillis;
					String yy = "Tafuta Tarehe";
					k.e = yy;
					k.b = 0;
					com.google.android.material.datepicker.k d2 = k.d();

					// Variant 2, reached through ActionClickListener's dialog; otherwise the same
					// picker as kinds 11 and 17.
					DatePickerSelectionListener x = new DatePickerSelectionListener(popupWindow, d2, 2);
					d2.D0.add(x);
					DatePickerClickListener olivia = new DatePickerClickListener(d2,2);
					d2.E0.add(olivia);

					androidx.fragment.app.FragmentManager q2 = popupWindow.builderContext.getSupportFragmentManager();
					String dialogTag = "datePicker";
					d2.r0(q2, dialogTag);

					break;
			}
			
			case 25:
			{
				// Same fragment add as kind 10, with the FragmentManager reached through
				// ActionClickListener.dialog instead.
				androidx.fragment.app.FragmentManager dom = ((ActionClickListener)this.payload).dialog.builderContext.getSupportFragmentManager();

					androidx.fragment.app.FragmentTransaction clea = X2.c_2.o(dom,dom);
					BiblePageFragment osaze = new BiblePageFragment();
					clea.add(2131297257, osaze, null);
					clea.commit();

					break;
			}
			
			case 9:
			{
				LessonPopupWindow sheetOwner = (LessonPopupWindow)this.payload;
				sheetOwner.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				break;
			}
			
			case 15:
			{
				LessonPopupWindow sheetHolder = (LessonPopupWindow)this.payload;
				sheetHolder.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				break;
			}
			
			case 24:
			{
				LessonPopupWindow eyua = (LessonPopupWindow)this.payload;
				// No break is needed: this is the last case, so control leaves the switch.
				eyua.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			}
		}
	}

	/**
	 * Leaves payload null; since every case reads payload, a caller using this form must set
	 * payload before run.
	 */
	public DispatchRunnable(int v) 
	{
		super();
		this.kind = v;
	}
	
	// The flag only selects this constructor; it is not used.
	public DispatchRunnable(N1.C_2 bim, boolean wantYaKaro) {
		super();
		this.kind = 19;
		this.payload = bim;
	}
	
	// The options argument only selects this constructor; it is not used.
	public DispatchRunnable(y1_2 runner, PopupOptions provider) 
	{
		super();
		// Kind 21 casts payload to y1_2, which matches runner.
		this.kind = 21;
		this.payload = runner;
	}
	
	/**
	 * General form: the caller must give an object whose type matches the cast in the case for
	 * rep.
	 */
	public DispatchRunnable(Object provider, int rep) 
	{
		super();
		this.kind = rep;
		this.payload = provider;
	}
}
