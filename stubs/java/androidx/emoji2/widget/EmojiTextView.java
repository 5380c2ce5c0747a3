// Stand-in for emoji2-views' EmojiTextView (the emoji2-views AAR is not on the class path): an
// AppCompatTextView wired to androidx.emoji2.viewsintegration.EmojiTextViewHelper, so text is run
// through EmojiCompat once it is initialised and passes through unchanged otherwise.
package androidx.emoji2.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends AppCompatTextView {
    // No initialiser: the super constructor may already have created it through the overrides.
    private EmojiTextViewHelper emojiHelper;

    public EmojiTextView(Context context) {
        super(context);
        init();
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // TextView.setTransformationMethod is final, so the helper wraps the current one here.
    private void init() {
        setFilters(getFilters());
        emojiHelper().updateTransformationMethod();
    }

    private EmojiTextViewHelper emojiHelper() {
        if (emojiHelper == null) emojiHelper = new EmojiTextViewHelper(this, false);
        return emojiHelper;
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(emojiHelper().getFilters(filters));
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        emojiHelper().setAllCaps(allCaps);
    }
}
