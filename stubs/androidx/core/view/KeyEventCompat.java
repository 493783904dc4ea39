// Stands in for the support library's android.support.v4.view.KeyEventCompat, which the slider AAR's
// ViewPagerEx calls (jetified to this name) and which AndroidX no longer has.
package androidx.core.view;

import android.view.KeyEvent;

public final class KeyEventCompat {
    private KeyEventCompat() {
    }

    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return event.hasModifiers(modifiers);
    }

    public static boolean hasNoModifiers(KeyEvent event) {
        return event.hasNoModifiers();
    }
}
