// Stand-in for emoji2-bundled's BundledEmojiCompatConfig (not on the class path here): the bundled
// emoji font is not available, so its loader reports failure through callback.onFailed(...).
// EmojiCompat then stays in LOAD_STATE_FAILED, init callbacks get onFailed, and text is left as is.
package androidx.emoji2.bundled;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(Context context) {
        super(new UnavailableFontLoader());
    }

    private static final class UnavailableFontLoader implements EmojiCompat.MetadataRepoLoader {
        @Override
        public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
            callback.onFailed(new IllegalStateException(
                    "BundledEmojiCompatConfig stand-in: the bundled emoji font (emoji2-bundled) is not"
                            + " available in this build, so EmojiCompat cannot load emoji metadata"));
        }
    }
}
