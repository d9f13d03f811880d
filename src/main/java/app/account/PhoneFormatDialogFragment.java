package app.account;

import app.click.ClickDispatcher;
import app.databinding.LessonItemBinding;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.android.material.button.MaterialButton;

public class PhoneFormatDialogFragment extends x0.u_2 {

    public androidx.appcompat.app.AppCompatActivity activity;

    @Override
    public final void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        // activity is set only when m() is non-null.
        if (m() != null) {
            activity = (androidx.appcompat.app.AppCompatActivity) m();
        }
    }

    @Override
    public final Dialog n0(Bundle savedInstanceState) {
        i4.b_2 builder = new i4.b_2(activity,0);
        LessonItemBinding binding = LessonItemBinding.inflate(p());
        String message = "Kwa mfano, ikiwa namba yako ya simu ni 0712345678, kutegemea na " +
                "nchi inapotumika namba hiyo utaiandika kama ifuatavyo:\n\n\n" +
                "255  712345678 (Tanzania)\n" +
                "254  712345678 (Kenya)\n" +
                "86  712345678 (China)\n" +
                "1  712345678 (Marekani)";
        SpannableString spannableMessage = new SpannableString(message);
        String lookupString = "712345678";
        int index = -1;

        // Starting each search at index + 1 finds every occurrence. The number appears five times,
        // once inside 0712345678, so five spans are bolded.
        while ((index = message.indexOf(lookupString, index + 1)) != -1) {
            spannableMessage.setSpan(new StyleSpan(Typeface.BOLD), index, index + lookupString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.messageView.setText(spannableMessage);
        binding.titleView.setText("Namba si sahihi");
        // INVISIBLE rather than GONE, so the hidden button still keeps its space in the layout.
        binding.negativeButton.setVisibility(View.INVISIBLE);
        MaterialButton button = binding.positiveButton;
        button.setText(2131952380);
        button.setOnClickListener(new ClickDispatcher(this,19));
        ((j.e_2) builder.c).n = binding.root;
        Dialog dialog = builder.d();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
