/*
 * Runnable posted through a Handler to bring a DownloadFragment to its end state, with kind, fixed
 * at construction, choosing what run does. Most kinds call DownloadFragment.animateTerminalState
 * on the fragment's host activity with no message or a fixed one, and kind 5 picks the message
 * from the static DownloadFragment.session code. Kind 7 only posts TaskRunnable code 5 one second
 * later. Every other kind is a watchdog: while no terminal state was sent and the fragment is
 * active, it reposts DownloadFragment.uiTask every 5 seconds as long as the network is up. On
 * loss, it stamps a new start time onto the first live download task and shows an offline failure.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;

import app.click.TaskRunnable;
import app.lesson.ui.LessonSyncTask;
import app.util.ViewUtils;

import java.util.Calendar;

public final class StatusTask implements Runnable {
    
    
    public final int kind;
    
    public final DownloadFragment fragment;

    /** The same fragment, as TaskRunnable (kind 5) reads it. */
    public final DownloadFragment owner;
    
    
    public StatusTask ( final DownloadFragment fragment, final int mode){kind = mode;
        
        this.fragment = fragment;
        this.owner = fragment;
    }



    
    @Override public void run ( ) {
        
        final int mode =
                kind;
        
        
        // Kinds 0 to 3, 8 and 10 make the same call: no message and the flag true.
        switch ( mode ) {case 0 : DownloadFragment.animateTerminalState (fragment.hostActivity,  null,   true) ; break;
    case 1 : DownloadFragment.animateTerminalState (fragment.hostActivity,  null,   true) ; break;
    case 2 : DownloadFragment.animateTerminalState (fragment.hostActivity,  null,   true) ; break;
    case 3 : DownloadFragment.animateTerminalState (fragment.hostActivity,  null,  true) ; break;
    case 4 : DownloadFragment.animateTerminalState (fragment.hostActivity,  "Nukuu zimepakuliwa tayari. Unaweza kurudi kwenye ukurasa wa nukuu, kufungua nukuu ya leo" ,   true) ; break;
    case 5 : {
    // session is read when run executes, not when the task was built, so a change in between
    // changes the message.
    final int session = DownloadFragment.session;
    final DownloadFragment owner = fragment;
    // Codes 100 to 103 show no message; 107 and 108 have their own text; any other code, 104 for
    // example, gets the generic final text.
    if ( session == 100 ) DownloadFragment.animateTerminalState ( owner.hostActivity,  null ,  true ) ;
    
    else if ( session == 102 ) DownloadFragment.animateTerminalState ( owner.hostActivity, null  ,  true  ) ;
    
    else if ( session ==  103 ) DownloadFragment.animateTerminalState ( owner.hostActivity,null,
true ) ;
    
    else if ( session == 101 ) DownloadFragment.animateTerminalState ( owner.hostActivity,  null,
            true) ;
    
    else if (session == 107) DownloadFragment.animateTerminalState(owner.hostActivity, "Nukuu zimepakuliwa tayari. Unaweza kurudi kwenye ukurasa wa nukuu, kufungua nukuu ya leo", true);
else if (session == 108) DownloadFragment.animateTerminalState(owner.hostActivity, "Kesha la asubuhi liko tayari", true);
else DownloadFragment.animateTerminalState ( owner.hostActivity, "Nyaraka zimepakuliwa tayari. Unaweza sasa kuendelea na huduma." , true );
    
    break;
    }
// The only fixed kind that passes false as the last argument.
case 6 : DownloadFragment.animateTerminalState (fragment.hostActivity,  null,   false) ;break;
    
    case 7 :
        final var handler =
                new Handler  ()  ;
        
        // Defers by 1000 ms and hands TaskRunnable this StatusTask itself, not the fragment.
        handler .postDelayed (new TaskRunnable(this, 5) ,  1000L  ) ;
        
        
        break;
    
    case 8 : DownloadFragment.animateTerminalState (fragment.hostActivity,  null,   true) ; break;
            
    case  9 : DownloadFragment.animateTerminalState (fragment.hostActivity,  "Lesoni ya watoto, darasa la Awali, iko tayari. " +
    "Unaweza kurudi kwenye ukurasa wa lesoni kuendelea na huduma." ,   true) ; break;
    case 10 : DownloadFragment.animateTerminalState (fragment.hostActivity,   null , true) ; break;
   
    default :
        
        // Once a terminal state was sent the watchdog stops silently, so a late run cannot replace
        // that state.
        if ( ! DownloadFragment.terminalStateSent ) {
        // An inactive fragment also ends the loop, since nothing is reposted.
        if (fragment.isActive()) {
            
            if (ViewUtils.isNetworkConnected(fragment.hostActivity)){
                
                
                Log.e("tag","run: handler is rescheduled");
    
    
                // still connected: check again later
                DownloadFragment.mainHandler.postDelayed (DownloadFragment.uiTask  ,  5000L ) ;
            }
    
            else {
                
                
                // Only the first non-null task in this order is touched: lesson, default, 102,
                // 103, 104, 105, then quotes.
                if (fragment.lessonTask != null) {
                    // The same millisecond time goes to the static DownloadFragment.startTime and
                    // to the chosen task's id field, so the two match from here on.
                    final long startTime = DownloadFragment.startTime = Calendar.getInstance().getTimeInMillis();
                    final LessonSyncTask lessonTask1 = fragment.lessonTask;
                    lessonTask1.sessionId = startTime;
                    final com.google.firebase.storage.FileDownloadTask downloadTask = lessonTask1.downloadTask;
                    // The lesson task is the only one whose Firebase download is also cancelled;
                    // its downloadTask can still be null.
                    if (downloadTask != null) downloadTask.cancel();
                } else if (fragment.defaultTask != null) {
                    final long startTime = DownloadFragment.startTime = Calendar.getInstance().getTimeInMillis();
                    final var defaultSyncTask = fragment.defaultTask;
                    defaultSyncTask.expectedId =
                            startTime;
                } else if (fragment.downloadTask102 != null) {
                    final long startTime = DownloadFragment.startTime = Calendar.getInstance().getTimeInMillis();
                    final var downloadTask102 = fragment.downloadTask102;
                    downloadTask102.sessionKey = startTime;
                } else if (fragment.downloadTask103 != null) {
                    final long startTime = DownloadFragment.startTime = Calendar.getInstance().getTimeInMillis();
                    final var downloadTask103 = fragment.downloadTask103;
                    downloadTask103.sessionKey = startTime;
                } else if (fragment.downloadTask104 != null) {
                    final long startTime = DownloadFragment.startTime = Calendar.getInstance().getTimeInMillis();
                    final var downloadTask104 = fragment.downloadTask104;
                    downloadTask104.sessionKey = startTime;
                } else if (fragment.downloadTask105 != null) {
                    final long startTime = DownloadFragment.startTime = Calendar.getInstance().getTimeInMillis();
                    final var downloadTask105 = fragment.downloadTask105;
                    downloadTask105.sessionKey = startTime;
                } else if (fragment.quotesTask != null) {
                    final long startTime = DownloadFragment.startTime = Calendar.getInstance().getTimeInMillis();
                    final var quotesTask = fragment.quotesTask;
                    
                    quotesTask.token = startTime;
                }
                
                
                // Runs even when no task was found, so losing the connection always ends in this
                // failure message with the flag false.
                DownloadFragment.animateTerminalState(fragment.hostActivity, "Kifaa chako kimepoteza mawasiliano. Unaweza kujaribu tena mtandao utakaporejea.", false);
                
            }
        }
        }
        
   }
        
    }

}
