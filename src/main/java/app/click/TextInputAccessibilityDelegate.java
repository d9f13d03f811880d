/*
 * Builds the accessibility description of a text input layout. The node's text is chosen from the
 * entered text, the hint and the placeholder, and the node also gets hint, max length, error and
 * label links. After its own work it passes the node, and any populated events, to the end-icon
 * delegate obtained from inputLayout.c, so that delegate can add its own details.
 */
package app.click;

import accessibility.AccessibilityDelegateBase;
import nodeinfo.NodeInfoWrapper;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        super();
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // The default delegate fills the base node first; everything below overrides or adds to
        // it.
        this.defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        EditText editText = inputLayout.getEditText();

        CharSequence editTextText = editText != null ? editText.getText() : null;
        CharSequence hintText = inputLayout.getHint();
        CharSequence errorText = inputLayout.getError();
        CharSequence placeholderText = inputLayout.getPlaceholderText();
        int maxLength = inputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = inputLayout.getCounterOverflowDescription();
        boolean hasText = !TextUtils.isEmpty(editTextText);
        boolean hasHint = !TextUtils.isEmpty(hintText);
        // The placeholder joins the hint only while inputLayout.G0 is false.
        boolean showPlaceholder = !inputLayout.G0;
        boolean hasError = !TextUtils.isEmpty(errorText);
        boolean showError = (hasError || !TextUtils.isEmpty(counterOverflowDescription));
        String hintString = hasHint ? hintText.toString() : "";
        ImageAdapter endCompat = inputLayout.b;
        // 0 is View.VISIBLE. A visible labelView is both labelled and read before the field;
        // otherwise the field is read after iconView.
        if (endCompat.labelView.getVisibility() == 0) {
            nodeInfo.info.setLabelFor(endCompat.labelView);
            nodeInfo.info.setTraversalAfter(endCompat.labelView);
        } else {
            nodeInfo.info.setTraversalAfter(endCompat.iconView);
        }
        // Text priority is entered text, then hint, then placeholder. For example, empty text with
        // hint "Email" and placeholder "optional" reads "Email, optional" when the placeholder is
        // shown.
        if (hasText) {
            nodeInfo.setText(editTextText);
        } else if (!TextUtils.isEmpty(hintString)) {
            nodeInfo.setText(hintString);
            if (showPlaceholder && placeholderText != null) {
                nodeInfo.setText(hintString + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }

        if (!TextUtils.isEmpty(hintString)) {
            // From API 26 the hint has its own field and showing-hint flag. Before that the hint
            // is appended to the text, as in "abc, Email", and the flag is set through
            // setBooleanProperty.
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setHintText(hintString);
            } else {
                nodeInfo.setText(hasText ? editTextText + ", " + hintString : hintString);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.info.setShowingHintText(!hasText);
            } else {
                nodeInfo.setBooleanProperty(4, !hasText);
            }
        }
        // Max length is reported only when the text length equals the counter limit. For example,
        // with limit 10, ten characters report 10, while nine characters report -1, meaning no
        // limit.
        if (editTextText == null || editTextText.length() != maxLength) {
            maxLength = -1;
        }
        nodeInfo.info.setMaxTextLength(maxLength);
        // errorText is used when set; otherwise the counter overflow description is reported as
        // the error.
        if (showError) {
            nodeInfo.info.setError(!hasError ? counterOverflowDescription : errorText);
        }
        AppCompatTextView counterView = inputLayout.v.messageView;
        // When the message view from inputLayout.v exists, the node is marked as its label,
        // replacing any label link set above.
        if (counterView != null) {
            nodeInfo.info.setLabelFor(counterView);
        }
        inputLayout.c.getEndIconDelegate().onInitializeAccessibilityNodeInfo(nodeInfo);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        // Events reach the end-icon delegate after the base population, in the same order as the
        // node-info path.
        inputLayout.c.getEndIconDelegate().onPopulateAccessibilityEvent(accessibilityEvent);
    }
}
