/*
 * Keeps the review text at no more than 150 characters. onTextChanged stores 150 minus the length
 * in remainingCount, shows it in the counter and toggles the submit button, and afterTextChanged
 * trims the overflow using that value.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class ReviewTopicWordLimitWatcher implements TextWatcher
{
    final ReviewTopicActivity activity;

    ReviewTopicWordLimitWatcher( ReviewTopicActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // remainingCount is negative when the text is over the 150 limit. The excess characters
        // before the cursor are removed and the text is set again.
        if (activity.remainingCount < 0 )
        {
            int selectionStart = activity.contentInput.getSelectionStart();
            int selectionEnd = activity.contentInput.getSelectionEnd();
            Toast.makeText( activity.getApplicationContext(), "你输入的字数已经超过了限制！",  Toast.LENGTH_LONG).show();
            // Example: with remainingCount -3 and the cursor at 20, positions 17 to 20 are
            // deleted, removing the three characters just before the cursor.
            String text = s.delete( selectionStart + activity.remainingCount, selectionEnd ).toString();
            // setText fires this watcher again, which recomputes remainingCount from the trimmed
            // text.
            activity.contentInput.setText( text );
        }
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        activity.remainingCount = 150 - s.length();
        activity.countText.setText( "" + activity.remainingCount );
        // Length 0 gives 150 and disables the button; length 1 gives 149 and enables it.
        if ( activity.remainingCount < 150)
            activity.submitButton.setEnabled(true);
        else
            activity.submitButton.setEnabled(false);
    }
}
