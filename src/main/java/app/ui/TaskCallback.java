/*
 * Completion listener for Play Services Tasks whose action depends on mode, with arg1 and arg2
 * holding whatever objects that mode casts them to. Mode 0 continues or fails a DownloadFragment
 * session. Mode 1 drops a completion source from a PendingTasks list under its lock. Mode 2
 * records a lesson purchase in the user's account document. Mode 3 turns a fetched FCM token into
 * a wallet push payment request sent through a callable Cloud Function. Mode 4 and every other
 * mode open a sign-in link from the task's Uri in a Custom Tab or a browser. The fragment-first
 * constructors store the fragment in arg2 and their second argument in arg1.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.auth.FirebaseUser;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.firestore.SetOptions;
import androidx.core.content.ContextCompat;
import app.lesson.LessonUtils;
import app.lesson.ui.PaymentCompleteListener;
import app.payment.PaymentFragment;
import app.payment.SuccessDispatcher;
import app.tasks.PendingTasks;
import app.util.ViewUtils;

import com.google.android.gms.internal.firebase_auth_api.zzadk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TaskCallback implements OnCompleteListener {


    /**
     * Picks the onComplete branch; every value other than 0 to 4 takes the RecaptchaActivity path.
     */
    public final int mode;


    /**
     * Untyped slots that each branch casts, so a wrong type shows up as ClassCastException only
     * when the task completes, not at construction.
     */
    public Object arg1, arg2;



    public TaskCallback ( final int mode ) {

        this.mode = mode;
    }


    public TaskCallback ( final int mode , final Object arg1,
    
            final Object arg2  ){
        
        this.mode = mode;
        
        this.arg1 = arg1;
        
        this.arg2 = arg2;

    }
    
    
     public TaskCallback (  Fragment fragment,
                            FragmentManager fragmentManager,   final int mode ) {

        this.mode = mode;
        // Reverse of the parameter order: the fragment goes to arg2 and the manager to arg1.
        this.arg2 = fragment;  this.arg1  = fragmentManager;
    }

    // Kind 3 (PaymentStateObserver action 24): the payment fragment and its host activity.
    public TaskCallback ( Fragment fragment, Activity activity, final int mode ) {
        this.mode = mode;
        // Mode 3 casts arg1 to AppCompatActivity, so the activity passed here must be one.
        this.arg2 = fragment;  this.arg1  = activity;
    }

    
        @Override
        public void onComplete(
            final Task task  ) {
    
            switch (mode) {
            
                
                case 0 :
                    
    // On success the session task runs with arg1 cast to FragmentActivity; arg2 must be the
    // DownloadFragment.
    if (task.isSuccessful()) {
        
  ( ( DownloadFragment ) arg2 ).runSessionTask( ( androidx.fragment.app.FragmentActivity ) arg1 );

    } else {
    
         Activity activity =   ( Activity ) arg1;
        
        
        // Failure first records download state 102, then shows the fixed error with the flag
        // false.
        DownloadFragment. setDownloadState(   activity, 102  );
        
  DownloadFragment.animateTerminalState(    activity,
        
        "Mawasiliano kati ya Programu na watoa huduma hayakufanikiwa, kuna " +
                "hitilafu ya kimawasiliano imetokea" ,
                
               false  );  }  

                    break;
                
                case 1 :
                    
                    // Runs whether or not the task succeeded: a finished task is dropped from the
                    // list either way.
                    PendingTasks pendingTasks = (  PendingTasks )  arg1;

    // The removal holds pendingTasks.lock; other code touching tasks must hold the same monitor
    // for this to exclude it. Removing an absent source leaves the list unchanged.
    synchronized ( pendingTasks.lock ) {

        pendingTasks.tasks.remove( ( TaskCompletionSource ) arg2
    );
            
            
        }
                
                    break;
                
                case 2 :
                    
        // On failure nothing happens: no write, no message, no listener.
        if (   task.isSuccessful() ) {
            
            final var lessonViewModel = LessonActivity.lessonViewModel;
            
            // The category comes from LessonActivity's static view model, which must exist by the
            // time this task completes.
            final int lessonId =  lessonViewModel.  getLessonCategory  ()  ;
            
            // The old purchase id is only logged, for comparison with the new one below.
            final String oldlessonId = LessonUtils.getUserLessonPurchaseId(
            
                      (  Activity ) arg1,  lessonId  );
            
                     Log.e(   LauncherActivity  . TAG,   "onComplete: OLD lessonId == " + oldlessonId );
            
            
            
            
            // pid is the field name for this category in the account document, and lessonId2, from
            // computePurchasedLessonIds, is its new value.
            String pid = LessonUtils.getPurchaseIdKey( lessonId);
            
            
           String lessonId2  = LessonUtils.computePurchasedLessonIds( lessonId, false,
            
    ( Activity ) arg1,  0,  false, false ) ;
            
            
            
            
           Log.e(   LauncherActivity  . TAG,    "onComplete: NEW lessonId == " + lessonId2
                );
    
             // The map holds a single entry, so only that one field is sent.
             final Map<String, Object>  data = new HashMap<>();
            
        
              data  . put( pid,   lessonId2 );
    
             final var
                    result = ViewUtils.getAccountDoc(  (   FirebaseUser ) arg2 ); 
            
            // SetOptions.merge() writes only the field in data and leaves the document's other
            // fields as they were; without it set would replace the whole document.
            final  Task result1 = result.set (   data,
        
                 SetOptions.merge() );
       
                 // PaymentCompleteListener gets the category, the activity and the new value to
                 // act on the write's outcome.
                 result1. addOnCompleteListener( new PaymentCompleteListener( lessonId, ( Activity ) arg1,
lessonId2 )       );
        }
                    
                
                    break;
                
                case 3 :
                    
            if ( task.isSuccessful() ) 
                
                 {
                
                // The task's result is the FCM registration token as a String.
                final String token = ( String ) task.getResult() ;
                
                Log.d("payments", "new FCM registration token == " +     token );
                
                
                 final PaymentFragment
                        caller = (    PaymentFragment ) arg2;
                
                final FirebaseUser user = caller.firebaseAuth.getCurrentUser();
                
                // A signed-in user is required: with none, requireNonNull throws before any
                // request is built.
                Objects.requireNonNull( user );
                
                final String userId =
            
          ViewUtils.getAccountId( 
                
                user );
                
                // The live order id comes from saved state and may be null; it is then sent as
                // null, since HashMap accepts null values.
                final String orderId = 
                        (   String )
                
                PaymentFragment.viewModel.savedState.get("liveOrderId" )   ;
               
               final String tag
                        = PaymentFragment.viewModel.getCurrentOrderTag(
                
                );
                
                // Maps an order tag to its product code by dropping the _ORDER suffix, e.g.
                // "K3_ORDER" gives "K3". Only tags made of B, C, I, K, P, S, T or W followed by 1
                // to 4 match, 32 in all. Any other tag throws IllegalArgumentException and a null
                // tag throws NullPointerException; either leaves onComplete before the function is
                // called.
                final String productCode = switch(tag){
                    
                    
                    case "B1_ORDER" -> "B1";
                    
                    case "C4_ORDER" -> "C4";
                    
                    case "I2_ORDER" -> "I2";
                    
                    case "K3_ORDER" -> "K3";
                    
                    case "P3_ORDER" ->  "P3" ;
                    
                    case "S2_ORDER" -> "S2";
                    
                    case "W4_ORDER" -> "W4";
                    
                    
                    case "B2_ORDER" -> "B2";
                    
                    case "I3_ORDER" -> "I3";
                    
                    case "K4_ORDER" -> "K4";
                    
                    case "P4_ORDER" ->  "P4" ;
                    
                    case "T1_ORDER" ->  "T1" ;
                    
                    case "S3_ORDER" -> "S3";
                    
                    
                    case "C1_ORDER" -> "C1";
                    
                    case "B3_ORDER" -> "B3";
                    
                    case "I4_ORDER" -> "I4";
                    
                    case "T2_ORDER" ->  "T2" ;
                    
                    case "S4_ORDER" -> "S4";
                    
                    
                    case "W1_ORDER" -> "W1";
                    
                    case "C2_ORDER" -> "C2";
                    
                    case "B4_ORDER" -> "B4";
                    
                    case "K1_ORDER" -> "K1";
                    
                    case "P1_ORDER" ->  "P1" ;
                    
                    case "T3_ORDER" ->  "T3" ;
                    
                    case "W2_ORDER" -> "W2";
                    
                    case "C3_ORDER" -> "C3";
                    
                    case "I1_ORDER" -> "I1";
                    
                    case "K2_ORDER" -> "K2";
    
                    case "P2_ORDER" ->  "P2" ;
    
                    case "S1_ORDER" -> "S1";
                    
                    case "T4_ORDER" ->  "T4" ;
                    
                    case "W3_ORDER" -> "W3";
                    
                    default ->  throw new IllegalArgumentException("The provided tag == "+  tag  + ", is invalid" );
                    
                };
                
                final     Object
                        
                        nextQuarter =
                             
                        PaymentFragment.viewModel
                               
                        . savedState
                               
                        . get(
                                
                                "startNextQuarter"  );
                
                
                // Boolean.TRUE.equals treats a missing or non-Boolean value as false, so
                // start_next_quarter is always a Boolean.
                final var startNextQuarter =
                        
                        Boolean.TRUE.equals(
                        
                    nextQuarter ) ;
                
                
                final var buyerPhone = PaymentFragment.viewModel.getMobilePhone();
                
                // Six fields go in one request: token, next-quarter flag, product code, buyer
                // phone, order id and user id.
                final Map<
                        
                        Object, Object  > requestData =  new HashMap<>();
                
                requestData.put("fcm_token",  token );
                
                requestData.put("start_next_quarter",  startNextQuarter );
                
                requestData.put("productCode",  productCode );
                
                requestData.put("buyer_phone",  buyerPhone );
                
                requestData.put( "order_id", orderId );
                
                requestData.put( "user_Id", userId );
                
                
                 final var walletPushPaymentFunction =
                        
                FirebaseFunctions.getInstance()
                       
                         .getHttpsCallable(
                                   
                            "selcom_walletPushPayment_Request_v2"  );
                
                
                 // continueWith unwraps the HttpsCallableResult, so the success listener receives
                 // only its data object.
                 final Task result2 = walletPushPaymentFunction
                       .call( requestData )  .continueWith(callTask -> ((com.google.firebase.functions.HttpsCallableResult) callTask.getResult()).getData());
                
                  final var activity =
                        (   AppCompatActivity )
                               
                        arg1;
                // Listeners bound to the activity are removed when it stops, so neither fires on a
                // stopped activity. Success goes to SuccessDispatcher code 0 with the fragment and
                // activity, failure to FailureHandler code 2.
                result2
                       
                        .addOnSuccessListener(
                                   
                                    activity,
                                    
                                   
                                    new SuccessDispatcher( caller, activity, 0 ))
                       
                . addOnFailureListener(
                        
                        activity,
                        
                        new FailureHandler(
                
                2 )   );
                
            } else {
                
                // A token fetch failure never reaches the function: the user only sees a fixed
                // status message.
                Log.d("payments", "Fetching FCM registration token failed", task.getException() );
                
                // LiveData.setValue must run on the main thread, where this listener is expected
                // to be called.
                PaymentFragment.viewModel
                        
                        .getStatusLive()
                        
                        .setValue("Kuna changamoto ya kimtandao na muamala wako haukufanikiwa kuanzishwa. Unaweza kujaribu tena baada ya muda.");
            }
                    
    break;
                    
                    
     case 4 :
         
         // This intent has no data, so resolveActivity only asks whether any activity handles a
         // bare ACTION_VIEW.
         final
         Intent intent = 
                 
                 new Intent(Intent.ACTION_VIEW);
         
         
         final GenericIdpActivity
                 
                 activity   = (  GenericIdpActivity  )
                         
                         arg1;
         
         
         ResolveInfo handler1 =
                 
                 activity .getPackageManager().resolveActivity(
                         
                         intent, 0 );
         
         final String  appName = (String) arg2;
         
         // With no such activity nothing is opened: the failure is logged and the activity and
         // appName are passed to zzadk.zzb.
         if (  handler1  != null) {
             
             
             // Any service answering the Custom Tabs action decides between a Custom Tab and a
             // plain browser window.
             List<ResolveInfo> resolvedActivities =
                     
                     activity.getPackageManager().queryIntentServices(
                             
                             new Intent( "android.support.customtabs.action.CustomTabsService" ),
                             
                             0
                     );
             
             boolean b =
                     
                     resolvedActivities != null &&
                             
                             ! resolvedActivities.isEmpty();
             
             
             
             if (  b
                     
             ) {
                 
                 // Build the CustomTabs Intent and open it
                 
                 final
                 
                 Intent intent2 =
                         
                         new Intent(Intent.ACTION_VIEW);
                 
                 
                 // intent2 is new, so this check is always true and the SESSION extra is always
                 // added, with a null binder.
                 if ( ! intent2 .hasExtra( "android.support.customtabs.extra.SESSION" ) )
                 
                 { final Bundle customTabsBundle = new Bundle();
                     
                     customTabsBundle. putBinder (  "android.support.customtabs.extra.SESSION",  null  );
                     
                     intent2.putExtras( customTabsBundle );
                     
                 }
                 { final Bundle customTabsExtras = new Bundle();
                     
                     intent2. putExtra (  "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",  true  );
                     
                     intent2. putExtras (  customTabsExtras  );
                     
                     intent2. putExtra (  "androidx.browser.customtabs.extra.SHARE_STATE",  0  );
                     
                     
                     Log. i (  "GenericIdpActivity",  "Opening IDP Sign In link in a custom chrome tab."  );
                     
                     // The task's result must be the sign-in Uri; any other type fails this cast.
                     intent2.setData( (  Uri  ) task.getResult() );
                     
                     // Unlike the reCAPTCHA branch, this Custom Tab gets no NO_HISTORY or NEW_TASK
                     // flags and opens in the activity's task.
                     ContextCompat.startActivity(  activity,  intent2, null  );   }
             } else {
                 
                 final Uri taskResult = (  Uri  ) task.getResult();
                 
                 final Intent browserIntent =
                         
                         new Intent( Intent.ACTION_VIEW, taskResult );
                 
                 // The Browser.EXTRA_APPLICATION_ID key, set to appName.
                 browserIntent.putExtra( "com.android.browser.application_id", appName );
                 
                 Log.i( "GenericIdpActivity", "Opening IDP Sign In link in a browser window." );
                 
                 // NO_HISTORY keeps the browser screen out of the back stack once left; NEW_TASK
                 // starts it in its own task.
                 browserIntent. addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY );
                 
                 browserIntent. addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                 
                 activity.startActivity( browserIntent );
             }
         } else {
             
             Log. e( "GenericIdpActivity",  "Device cannot resolve intent for: " + intent.getAction() );
             
             zzadk.zzb(  activity, appName );
         }
         
             
     break;
     
                default :
                    
   // Same flow as mode 4, but for a RecaptchaActivity: the Custom Tab also gets NO_HISTORY and
   // NEW_TASK, and neither opening path writes an info log.
   RecaptchaActivity     activity1 = (   RecaptchaActivity  ) arg1;
                    
                    Intent intent3 =
                            
                            new Intent(Intent.ACTION_VIEW);
                    
                    
                    ResolveInfo handler2 =
                            
                            activity1 .getPackageManager().resolveActivity(
                                    
                                    intent3, 0 );
                    
                
                    final String  appName2 = (String) arg2;
                    
                    // A null handler skips both opening paths: only the error log and zzadk.zzb
                    // run.
                    if (  handler2  != null) {
                        
                        
                        List<ResolveInfo> resolvedActivities =
                                
                                activity1
                                        
                                        . getPackageManager()
                                        
                                        .queryIntentServices(
                                                
                                                new Intent( "android.support.customtabs.action.CustomTabsService" ),
                                                
                                                0 );
                        
                        boolean b =
                                
                                resolvedActivities != null &&
                                        
                                        ! resolvedActivities. isEmpty();
                        
                        
                        
                        if (  b
                                
                        ) {
                            
                            // Build the CustomTabs Intent and open it
                            
                            final
                            
                            Intent intent4 =
                                    
                                    new Intent(Intent.ACTION_VIEW);
                            
                            
                            // As in mode 4, intent4 is fresh, so the SESSION extra with a null
                            // binder is always added.
                            if ( ! intent4 .hasExtra( "android.support.customtabs.extra.SESSION" ) )
                            
                            { final Bundle customTabsBundle = new Bundle();
                                
                                customTabsBundle. putBinder (  "android.support.customtabs.extra.SESSION",  null  );
                                
                                intent4.putExtras( customTabsBundle );
                                
                            }
                            { final Bundle customTabsExtras = new Bundle();
                                
                                intent4. putExtra (  "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",  true  );
                                
                                intent4. putExtras (  customTabsExtras  );
                                
                                intent4. putExtra (  "androidx.browser.customtabs.extra.SHARE_STATE",  0  );
                                
                                intent4. addFlags (  Intent.FLAG_ACTIVITY_NO_HISTORY  );
                                
                                intent4. addFlags (  Intent.FLAG_ACTIVITY_NEW_TASK  );
                                
                                
                                // Data is set last, after every flag and extra, from the task's
                                // Uri result.
                                intent4.setData( (  Uri  ) task.getResult() );
                                
                                ContextCompat.startActivity(  activity1,  intent4, null  );   }
                        } else {
                            
                            final Uri taskResult = (  Uri  ) task.getResult();
                            
                            final Intent browserIntent =
                                    
                                    new Intent( Intent.ACTION_VIEW, taskResult );
                            
                            // appName2 comes from arg2, so the constructor must have received the
                            // app name as a String there.
                            browserIntent.putExtra( "com.android.browser.application_id", appName2 );
                            
                            
                            browserIntent. addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY );
                            
                            browserIntent. addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                            
                            activity1.startActivity( browserIntent );
                        }
                    } else {
                        
                        Log. e( "RecaptchaActivity",  "Device cannot resolve intent for: " + intent3.getAction() );
                        
                        zzadk.zzb(  activity1, appName2 );
                    }
                    
             
            }
    }
}
