/*
 * Keeps a character-count label in step with an editable field by rewriting the text view after
 * each edit. Only afterTextChanged does any work.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

public final class CounterTextWatcher implements TextWatcher {
    public final AppCompatTextView textView;
    public final int maxLength;

    public CounterTextWatcher(AppCompatTextView textView, int maxLen) {
        this.textView = textView;
        this.maxLength = maxLen;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Shows the current length over the limit, so 12 characters with maxLength 50 gives
        // "12/50". A null Editable counts as 0, and the count is not capped at maxLength.
        String text = (s != null ? s.length() : 0) + "/" + maxLength;
        textView.setText(text);
    }
}
