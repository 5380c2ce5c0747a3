// Stand-in for emoji2-views' EmojiEditText (the emoji2-views AAR is not on the class path): an
// AppCompatEditText wired to androidx.emoji2.viewsintegration.EmojiEditTextHelper (key listener,
// input connection, text watcher; it does not expect EmojiCompat to be initialised), so typed
// emoji are processed once EmojiCompat is initialised and input is left alone otherwise.
package androidx.emoji2.widget;

import android.content.Context;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class EmojiEditText extends AppCompatEditText {
    // No initialiser: the super constructor may already have created it through the overrides.
    private EmojiEditTextHelper emojiHelper;

    public EmojiEditText(Context context) {
        super(context);
        init();
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setKeyListener(super.getKeyListener());
    }

    private EmojiEditTextHelper emojiHelper() {
        if (emojiHelper == null) emojiHelper = new EmojiEditTextHelper(this, false);
        return emojiHelper;
    }

    @Override
    public void setKeyListener(KeyListener listener) {
        super.setKeyListener(listener == null ? null : emojiHelper().getKeyListener(listener));
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return connection == null ? null : emojiHelper().onCreateInputConnection(connection, outAttrs);
    }
}
