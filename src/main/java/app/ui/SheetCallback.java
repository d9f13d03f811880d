/*
 * One BottomSheetCallback class serves several sheets, and kind chooses how target and holder are
 * cast and what each callback does. Kind 0 drives the launcher's main sheet. Sliding moves a
 * motion layout, fades and shrinks the drawer frame, shifts the gallery sheet and, at full
 * expansion, slides in the holder text view. State changes hand the gallery sheet's peek height
 * back and forth and toggle the drawer, fab and toolbar. Kinds 1 to 7 and the default fade a
 * popup's background with the slide offset, set a binding root's clickability from the new state,
 * and dismiss the popup when the sheet collapses.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.myApp.mazala.kuakiroho.LauncherActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.binding.DownloadActivityBinding;
import app.binding.First5Binding;
import app.binding.SheetBinding;
import app.click.AnimListener;
import app.layout.ContainerBinding;
import app.lesson.ui.BottomSheetPopup;
import app.lesson.ui2.LessonPopupWindow;
import app.util.ViewUtils;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

	/**
	 * kind must match the real types of target and holder, because each branch casts them without
	 * checks; a mismatch throws ClassCastException.
	 */
	public final int kind;
	public final Object target;
	public final Object holder;

	public SheetCallback(int kind, Object target, Object holder) {
		this.kind = kind;
		this.target = target;
		this.holder = holder;
	}

	/**
	 * For kind 0, offset 0.4 gives drawer alpha 0.6, scale 0.8 and gallery translationY of -0.4 ×
	 * peekHeight. This applies only while the gallery sheet's peek height is 0.
	 */
	@Override
	public void onSlide(View bottomSheet, float slideOffset) {
		var myTarget = target;
		switch (kind) {
		 case 0:
				LauncherActivity instance = (LauncherActivity)myTarget;
				Log.e(LauncherActivity.TAG, "onSlide: behavior PeekHeight === "+ LauncherActivity.galleryBottomSheet.getPeekHeight() ); 
				if( LauncherActivity.galleryBottomSheet.getPeekHeight() == 0 ){
					// The offset is stored so onStateChanged can test it later, for example
					// whether the sheet reached 1.0 or passed 0.5.
					instance.sheetSlideOffset = slideOffset;
					instance.motionLayout.setProgress(slideOffset);
					//this makes the drawer frame to scale down and fade
					instance. drawerFrame.setAlpha(1 - slideOffset); 
					instance. drawerFrame.setScaleX(1 - (0.5f * slideOffset)); 
					instance. drawerFrame.setScaleY(1 - (0.5f * slideOffset)); 
					instance. gallerySheet.setTranslationY(  -(LauncherActivity.peekHeight * slideOffset) ); 
				}
				// With currentSheet 2 the album list fades in along with the slide, from
				// transparent at 0 to opaque at 1.
				if (instance. currentSheet == 2) {
					instance. albumRecycler.setAlpha(slideOffset); 
				} 

				Log.e(LauncherActivity.TAG, "onSlide: sheet tranY == "+ instance. gallerySheet.getTranslationY() ); 

				// The text slides in only when the sheet is fully open and the text is still
				// hidden; collapsing resets its alpha to 0, so a later full expansion replays it.
				// It starts 100 times the density in pixels to the right, so 200 px at density
				// 2.0, and fades from 0 to 1 over 500 ms.
				if (slideOffset == 1.0f && ((TextView)holder). getAlpha() == 0 ) {
						float startNumber = ( float) (ViewUtils.getDensity(instance. activity) * 100f);
						float endNumber = 0.0f;
						float endNumber_2 = 1.0f;
						float startNumber_2 = 0.0f;

						ObjectAnimator anim1 = ObjectAnimator.ofFloat((TextView) holder,
								View.TRANSLATION_X, startNumber , endNumber);
						ObjectAnimator anim2 = ObjectAnimator.ofFloat((TextView) holder,
								View.ALPHA, startNumber_2 , endNumber_2);
						AnimatorSet animatorSet = new AnimatorSet();
						animatorSet.setInterpolator(new DecelerateInterpolator()); 
						animatorSet.playTogether(anim1, anim2);
						animatorSet.setDuration(500);
						animatorSet.addListener(new AnimListener (this, 5 ));


						animatorSet.start();
				}

		break;
		// Popup backgrounds fade with the offset up to alpha 200 of 255, truncated to int, so
		// offset 0.5 gives 100.
		case 1:
				((LessonFeaturesPopup) myTarget).getContentView().getBackground().setAlpha((int) (200 * slideOffset)); 				
		break;
		case 2:
				((BottomSheetPopup) myTarget).getContentView().getBackground().setAlpha((int) (200 * slideOffset)); 	
		break;
		// Kinds 3 to 6 cap the alpha at 102, so offset 0.5 gives 51.
		case 3:
				((LessonPopupWindow) myTarget).getContentView().getBackground().setAlpha((int) (102 * slideOffset)); 	
		break;
		case 4:
				((LessonPopupWindow) myTarget).getContentView().getBackground().setAlpha((int) (102 * slideOffset)); 	
		break;
		case 5:
				((LessonPopupWindow) myTarget).getContentView().getBackground().setAlpha((int) (102 * slideOffset)); 	
		break;
		case 6:
				((LessonPopupWindow) myTarget).getContentView().getBackground().setAlpha((int) (102 * slideOffset)); 	
		break;
		// Kind 7 and the default both cast target to the cartoon BottomSheetPopup.
		case 7:
				((app.cartoon.BottomSheetPopup) myTarget).getContentView().getBackground().setAlpha((int) (200 * slideOffset)); 	
		break;
		default:
				((app.cartoon.BottomSheetPopup) myTarget).getContentView().getBackground().setAlpha((int) (200 * slideOffset)); 	
		break;
		}
	}

	@Override
	public void onStateChanged(View bottomSheet, int newState) {
		var myTarget = target;
		switch (kind) {
		 case 0:
		LauncherActivity instance = (LauncherActivity)myTarget;
			// The toolbar is made unclickable on every kind 0 state change and regains clicks only
			// in the settling case below.
			instance.toolbarView. setClickable(false); 
			switch (newState) {
				// newState holds the BottomSheetBehavior state constants, from 1 for dragging
				// through 6 for half expanded; here they are only logged.
				case 1:
							Log.e(LauncherActivity.TAG, "onStateChanged: newState == STATE_DRAGGING"); 
					break;
				case 2:
							Log.e(LauncherActivity.TAG, "onStateChanged: newState == STATE_SETTLING"); 
					break;
				case 3:
							Log.e(LauncherActivity.TAG, "onStateChanged: newState == STATE_EXPANDED"); 
					break;
				case 4:
							Log.e(LauncherActivity.TAG, "onStateChanged: newState == STATE_COLLAPSED"); 
					break;
				case 5:
							Log.e(LauncherActivity.TAG, "onStateChanged: newState == STATE_HIDDEN"); 
					break;
				case 6:
							Log.e(LauncherActivity.TAG, "onStateChanged: newState == STATE_HALF_EXPANDED"); 
					break;
			}
			Log.e(LauncherActivity.TAG, "onStateChanged:mainSheetSlideOffset === "+instance.sheetSlideOffset); 

			// At full expansion the gallery sheet gets peekHeight back, its translation is reset
			// to 0, and guardCorners is set to false.
			if( instance.sheetSlideOffset == 1.0f && newState  == 3 ) { 
				instance.fabLayout.setVisibility(View.VISIBLE); 
				LauncherActivity.galleryBottomSheet.setPeekHeight(LauncherActivity.peekHeight); 
				instance.gallerySheet.setTranslationY(0); 
				Log.e(LauncherActivity.TAG, "onStateChanged: expanded PeekHeight === "+ LauncherActivity.galleryBottomSheet.getPeekHeight() ); 
				LauncherActivity.mainSheetBehavior.guardCorners = false;
			} else {
				// On collapse the drawer returns, the fab hides, isSplashDismissed is cleared and
				// guardCorners turns on; the text view is hidden again so the next full expansion
				// animates it.
				if( newState == 4 ) {
					instance.drawerFrame. setVisibility(View.VISIBLE);
					instance.fabLayout.setVisibility(View.GONE); 
					LauncherActivity.isSplashDismissed = false;
					((TextView) holder). setAlpha(0);
					LauncherActivity.mainSheetBehavior.guardCorners = true;
				} else {
					// While dragging, or after isSplashDismissed was set, passing offset 0.5 moves
					// the gallery sheet up by peekHeight and drops its peek height to 0. That
					// turns on the drawer and gallery effects in onSlide. The translation and
					// peek-height checks keep this from running twice.
					if( newState == 1 || LauncherActivity.isSplashDismissed ) {
						Log.e(LauncherActivity.TAG, "onStateChanged: mainSheetSlideOffset in drag mode === "+instance.sheetSlideOffset); 
						Log.e(LauncherActivity.TAG, "onStateChanged: PeekHeight === "+ LauncherActivity.galleryBottomSheet.getPeekHeight() ); 
						if( instance.sheetSlideOffset > 0.5f &&
							instance. gallerySheet.getTranslationY() != -LauncherActivity.peekHeight &&
							LauncherActivity.galleryBottomSheet.getPeekHeight() != 0 ) { 
							Log.e(LauncherActivity.TAG, "onStateChanged: behavior PeekHeight === "+ LauncherActivity.galleryBottomSheet.getPeekHeight() ); 
							instance. gallerySheet.setTranslationY(-LauncherActivity.peekHeight); 
							LauncherActivity.galleryBottomSheet.setPeekHeight(0); 
							Log.e(LauncherActivity.TAG, "onStateChanged: behavior PeekHeight 2 === "+ LauncherActivity.galleryBottomSheet.getPeekHeight() ); 
						}
					} else {
						// Settling without a drag and without isSplashDismissed is the only path
						// that makes the toolbar clickable again.
						if( newState == 2 ) {
							instance.toolbarView. setClickable(true); 
						}
					}
				}
			}
		break;
		// Kind 1 makes the root clickable only when half expanded, while the other popup kinds use
		// the expanded state.
		case 1:
				((SheetBinding) holder).root.setClickable(newState  == 6); 
				// Reaching the collapsed state closes the popup through its static dismiss helper,
				// and each kind calls its own helper.
				if (newState == 4 ) { 
					LessonFeaturesPopup.callSuperDismiss((LessonFeaturesPopup) myTarget ); 
				}
		break;
		case 2:
				
				((CoordinatorLayout) ((First5Binding) holder).coordinator).setClickable(newState == 3 );
				if (newState == 4 ) {
					BottomSheetPopup.callSuperDismiss((BottomSheetPopup) myTarget); 
				}
		break;
		case 3:
				
				((CoordinatorLayout) ((ContainerBinding) holder).coordinator).setClickable(newState == 3 );
				if (newState == 4 ) {
					LessonPopupWindow.callSuperDismiss((LessonPopupWindow) myTarget); 
				}
		break;
		case 4:
				
				((CoordinatorLayout) ((ContainerBinding) holder).coordinator).setClickable(newState == 3 );
				if (newState == 4 ) {
					LessonPopupWindow.callSuperDismissAlt((LessonPopupWindow) myTarget); 
				}
		break;
		case 5:
				((CoordinatorLayout) ((ContainerBinding) holder).coordinator).setClickable(newState == 3 );
				if (newState == 4 ) {
					LessonPopupWindow.callSuperDismissAlt2((LessonPopupWindow) myTarget); 
				}
		break;
		case 6:
				((CoordinatorLayout) ((ContainerBinding) holder).coordinator).setClickable(newState == 3 );
				if (newState == 4 ) {
					LessonPopupWindow.callSuperDismissAlt3((LessonPopupWindow) myTarget); 
				}
		break;
		case 7:
				
				((SheetBinding) holder).root.setClickable(newState == 3);
				if (newState == 4) {
					app.cartoon.BottomSheetPopup.invokeSuperDismiss((app.cartoon.BottomSheetPopup) myTarget); 
				}
		break;
		// Any other kind expects a DownloadActivityBinding holder and dismisses through
		// invokeSuperDismissAlt.
		default:
				
				((DownloadActivityBinding) holder).root.setClickable(newState == 3);
				if (newState == 4) {
					app.cartoon.BottomSheetPopup.invokeSuperDismissAlt(((app.cartoon.BottomSheetPopup) myTarget)); 
				}
		break;
		}
	}

}
