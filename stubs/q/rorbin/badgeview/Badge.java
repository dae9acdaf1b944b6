// Stand-in for BadgeView's Badge: a badge bound to a target view. Read-backs for tests: getBadgeText,
// isHidden, getTargetView.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge setBadgeText(String text);

    String getBadgeText();

    /** Offset from the target's top-right corner, in dp when isDpValue is true, else in pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    /** Puts the badge over the target's top-right corner. */
    Badge bindTarget(View targetView);

    View getTargetView();

    void hide(boolean animate);

    boolean isHidden();
}
