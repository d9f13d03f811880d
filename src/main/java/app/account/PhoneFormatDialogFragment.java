/*
 * Builds a non-dismissable Material alert dialog showing how to enter a phone number with a
 * country code, using four example prefixes. It bolds each occurrence of the sample local number.
 * The layout comes from LessonItemBinding, with the negative button hidden. The positive button's
 * clicks go to a ClickDispatcher in mode 19.
 */
package app.account;

import app.click.ClickDispatcher;
import dialogbinding.LessonItemBinding;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.android.material.button.MaterialButton;

public class PhoneFormatDialogFragment extends DialogFragment {

    public androidx.appcompat.app.AppCompatActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is set only when getActivity() is non-null.
        if (getActivity() != null) {
            // onCreateDialog runs after onCreate and hands this field to the builder.
            activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity,0);
        LessonItemBinding binding = LessonItemBinding.inflate(getLayoutInflater());
        String message = "Kwa mfano, ikiwa namba yako ya simu ni 0712345678, kutegemea na " +
                "nchi inapotumika namba hiyo utaiandika kama ifuatavyo:\n\n\n" +
                "255  712345678 (Tanzania)\n" +
                "254  712345678 (Kenya)\n" +
                "86  712345678 (China)\n" +
                "1  712345678 (Marekani)";
        SpannableString spannableMessage = new SpannableString(message);
        String lookupString = "712345678";
        int index = -1;

        // Starting at -1 makes the first search begin at 0, and each later search starts one past
        // the last hit. This gives five 9-character bold spans here: one inside 0712345678 and one
        // on each country line.
        while ((index = message.indexOf(lookupString, index + 1)) != -1) {
            spannableMessage.setSpan(new StyleSpan(Typeface.BOLD), index, index + lookupString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.messageText.setText(spannableMessage);
        binding.titleText.setText("Namba si sahihi");
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.negativeButton.setVisibility(View.INVISIBLE);
        MaterialButton button = binding.positiveButton;
        button.setText(2131952380);
        button.setOnClickListener(new ClickDispatcher(this,19));
        builder.setView(binding.root);
        Dialog dialog = builder.create();
        // Touching outside does not close the dialog, so the positive button's handler is the way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
