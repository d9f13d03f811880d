/*
 * Handles two support-screen buttons chosen by kind. Kind 0 shows the refresh spinner and restarts
 * the category purchase fetch at stage 1 for the current year. Any other kind opens a prefilled
 * chat message carrying the signed-in user's id and account text, or shows a toast when nobody is
 * signed in.
 */
package app.lesson.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import com.google.firebase.auth.FirebaseUser;
import helpers.FragmentTransactions;
import app.util.ViewUtils;

public final class SupportClickListener implements View.OnClickListener {
    public final ContentFragment owner;
    public final int kind;

    public SupportClickListener(ContentFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((SwipeRefreshLayout) owner.binding.swipeRefresh).setRefreshing(true);
                ContentFragment.fetchCategoryPurchases(owner, owner.activity, 1, ViewUtils.getCurrentYear());
                break;
            default:
                final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (ViewUtils.isUserSignedIn(user)) {
                    FragmentTransactions.appendAndLog(new StringBuilder("onClick: userId == "), user.getUid(), Lesson.logTag);
                    try {

                        String phoneNumber = ViewUtils.getUserDisplayName();

                        // An empty display name throws here. That and any other exception,
                        // including no app being able to open the link, are caught below and only
                        // logged, so nothing opens.
                        final String phoneStartCharacter = String.valueOf(phoneNumber.charAt(0));

                        // A leading plus is swapped for its percent-encoded form %2B and every
                        // other plus is dropped, so a name like +123 becomes %2B123.
                        if (phoneStartCharacter.equals("+")) {
                            final String encodedSign = Uri.encode("+");
                            phoneNumber = encodedSign + phoneNumber.replace("+", "");
                        }

                        String userIdText = "*Kitambulisho:* " + user.getUid() + "\n\n";

                        String userAccountText = "*Akaunti:* " + phoneNumber + "\n\n";

                        String instructionText = "*Tufahamishe changamoto uliyonayo hapa chini.*" + " Ikiwa una changamoto ya malipo, andika namba ya simuuliyotumia kufanya malipo, tufuatilie. " + "\n\n";

                        String message = userIdText + userAccountText + instructionText;
                        Log.e(Lesson.logTag, "onClick: contains + === " + message.contains("+"));
                        Log.e(Lesson.logTag, "onClick: index of + === " + message.indexOf("+"));

                        // Passing "%" as an allowed character keeps the %2B inserted above from
                        // being encoded a second time into %252B. The rest of the message,
                        // including spaces, asterisks and newlines, is percent-encoded for the
                        // query.
                        String urlText = "https://api.whatsapp.com/send?phone=15555550100&text=" + Uri.encode(message, "%");
                        Log.e(Lesson.logTag, "onClick: urlText === " + urlText);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse((urlText)));

                        owner.activity.startActivity(intent);
                    } catch (Exception e) {
                        Log.e(Lesson.logTag, "onClick: error == ", e);
                    }
                } else {
                    Toast.makeText(owner.activity, "Haujaunganishwa na akaunti", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
