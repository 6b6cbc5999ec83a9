/*
 * Wraps an InputConnection for a TextView so that deleting around the cursor removes whole emoji
 * spans instead of splitting them. Both delete calls first ask SurrogateAwareDeleter to delete
 * from the view's editable text. It acts only when its computed range overlaps a MetadataSpan;
 * otherwise it returns false, and the wrapped connection performs the ordinary deletion.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class TextViewInputConnection extends InputConnectionWrapper {
    public final SurrogateAwareDeleter deleter;
    public final TextView textView;

    public TextViewInputConnection(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        super(inputConnection, false);
        this.deleter = new SurrogateAwareDeleter();
        this.textView = textView;
        if (EmojiSupport.isConfigured()) {
            EmojiSupport manager = EmojiSupport.getInstance();
            if (manager.isInitialized() && editorInfo != null) {
                // Extras are created if absent so the helper is never handed an EditorInfo with
                // null extras.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                manager.helper.updateEditorInfoAttrs(editorInfo);
            }
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Lengths here are in chars; if the deleter returns false, the wrapped connection deletes
        // with the same lengths unchanged.
        return this.deleter.deleteSurrounding(this, this.textView.getEditableText(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return this.deleter.deleteSurrounding(this, this.textView.getEditableText(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    /**
     * Computes the range to delete around a collapsed cursor and deletes it only if emoji metadata
     * spans fall inside it. The InputConnection is used only to batch that edit.
     */
    public static class SurrogateAwareDeleter {
        public boolean deleteSurrounding(InputConnection ic, Editable text, int beforeLength, int afterLength, boolean inCodePoints) {
            Object lock = EmojiSupport.LOCK;
            // Null text or any negative length returns false, leaving the work to the wrapped
            // connection.
            if (text != null && beforeLength >= 0 && afterLength >= 0) {
                int start = Selection.getSelectionStart(text);
                int selectionEnd = Selection.getSelectionEnd(text);
                // only a collapsed cursor is handled
                if (start != -1 && selectionEnd != -1 && start == selectionEnd) {
                    int rangeEnd;
                    if (inCodePoints) {
                        // Walks back from the cursor counting code points. A low surrogate sets
                        // pendingHigh, and only the high surrogate before it counts, so a pair
                        // counts once. Example: "a" then a pair at 1 and 2, cursor 3, beforeLength
                        // 1; index 2 is low, index 1 is high, so start becomes 1.
                        int remainingBefore = Math.max(beforeLength, 0);
                        int textLength = text.length();
                        findStart:
                        {
                            if (start >= 0 && textLength >= start && remainingBefore >= 0) {
                                invalidStart:
                                while (true) {
                                    boolean pendingHigh = false;
                                    while (true) {
                                        if (remainingBefore == 0) {
                                            break findStart;
                                        }
                                        // Running past the text start clamps start to 0, unless
                                        // half a pair is still open, which makes the range
                                        // invalid.
                                        if (--start < 0) {
                                            if (pendingHigh) {
                                                break invalidStart;
                                            }
                                            start = 0;
                                            break findStart;
                                        }
                                        char c = text.charAt(start);
                                        if (pendingHigh) {
                                            if (!Character.isHighSurrogate(c)) {
                                                break invalidStart;
                                            }
                                            remainingBefore--;
                                            break;
                                        }
                                        if (!Character.isSurrogate(c)) {
                                            remainingBefore--;
                                            continue;
                                        }
                                        // A high surrogate met first when walking back has no low
                                        // partner after it, so the walk fails.
                                        if (Character.isHighSurrogate(c)) {
                                            break invalidStart;
                                        }
                                        pendingHigh = true;
                                    }
                                }
                            }
                            // Reached on a break to invalidStart or when the cursor or count is
                            // out of range; -1 makes the method return false.
                            start = -1;
                        }
                        int remainingAfter = Math.max(afterLength, 0);
                        // rangeEnd holds the text length as the forward bound; reaching that bound
                        // with no pair open leaves the range ending at the text end.
                        rangeEnd = text.length();
                        findEnd:
                        {
                            if (selectionEnd >= 0 && rangeEnd >= selectionEnd && remainingAfter >= 0) {
                                invalidEnd:
                                while (true) {
                                    // Mirrors the backward walk. A high surrogate advances one
                                    // char and sets pendingLow, and its low partner completes the
                                    // code point; a lone low surrogate, or a high surrogate at the
                                    // end, fails.
                                    boolean pendingLow = false;
                                    while (true) {
                                        if (remainingAfter == 0) {
                                            rangeEnd = selectionEnd;
                                            break findEnd;
                                        }
                                        if (selectionEnd >= rangeEnd) {
                                            if (pendingLow) {
                                                break invalidEnd;
                                            }
                                            break findEnd;
                                        }
                                        char c2 = text.charAt(selectionEnd);
                                        if (pendingLow) {
                                            if (!Character.isLowSurrogate(c2)) {
                                                break invalidEnd;
                                            }
                                            remainingAfter--;
                                            selectionEnd++;
                                            break;
                                        }
                                        if (!Character.isSurrogate(c2)) {
                                            remainingAfter--;
                                            selectionEnd++;
                                            continue;
                                        }
                                        if (Character.isLowSurrogate(c2)) {
                                            break invalidEnd;
                                        }
                                        selectionEnd++;
                                        pendingLow = true;
                                    }
                                }
                            }
                            rangeEnd = -1;
                        }
                        if (start == -1 || rangeEnd == -1) {
                            return false;
                        }
                    } else {
                        // In char mode the range is only clamped to the text, with no surrogate
                        // checks.
                        start = Math.max(start - beforeLength, 0);
                        rangeEnd = Math.min(selectionEnd + afterLength, text.length());
                    }
                    // Deletion happens only when spans overlap the range; with none, false lets
                    // the wrapped connection delete as usual.
                    MetadataSpan[] spans = text.getSpans(start, rangeEnd, MetadataSpan.class);
                    if (spans != null && spans.length > 0) {
                        for (MetadataSpan metadataSpan : spans) {
                            int spanStart = text.getSpanStart(metadataSpan);
                            int spanEnd = text.getSpanEnd(metadataSpan);
                            // The range widens to cover each overlapping span fully. For example,
                            // range 4 to 5 with a span from 3 to 5 becomes 3 to 5, so no emoji is
                            // cut.
                            start = Math.min(spanStart, start);
                            rangeEnd = Math.max(spanEnd, rangeEnd);
                        }
                        int deleteStart = Math.max(start, 0);
                        int deleteEnd = Math.min(rangeEnd, text.length());
                        // The delete is wrapped in a batch edit on the given connection so the
                        // editor sees it as one batched change.
                        ic.beginBatchEdit();
                        text.delete(deleteStart, deleteEnd);
                        ic.endBatchEdit();
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
