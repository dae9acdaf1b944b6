// Stand-in for BadgeView's QBadgeView: a small drawn badge over a target view. An empty text draws a red
// dot, a text draws a red pill with the text. It overlays a FrameLayout target (such as a bottom navigation
// item) directly, otherwise it wraps the target in a FrameLayout in the target's place. It keeps the text,
// target and hidden state for tests; no animation.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private String mBadgeText;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mHidden;
    private View mTargetView;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(11));
        mOffsetX = dp(1);
        mOffsetY = dp(1);
        setShowShadow(true);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public Badge setBadgeText(String text) {
        mBadgeText = text;
        mHidden = false;
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return mBadgeText;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            mBackgroundPaint.setShadowLayer(dp(1), 0, dp(1), 0x55000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        mTargetView = targetView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The library has no FrameLayout case: it wraps every target in its own container.
        if (targetView instanceof FrameLayout) {
            ((FrameLayout) targetView).addView(this, lp);
        } else if (targetView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            // The id is copied whatever the parent is, so the container and the target then share
            // it; the library copies it only when the parent is a RelativeLayout.
            container.setId(targetView.getId());
            parent.addView(container, index, targetParams);
            container.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, lp);
        }
        // Reached even when nothing was added, for a non-FrameLayout target without a ViewGroup
        // parent; the library throws IllegalStateException in that case.
        mHidden = false;
        invalidate();
        return this;
    }

    @Override
    public View getTargetView() {
        return mTargetView;
    }

    @Override
    public void hide(boolean animate) {
        mHidden = true;
        invalidate();
    }

    @Override
    public boolean isHidden() {
        return mHidden;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHidden || mBadgeText == null) {
            return;
        }
        float right = getWidth() - mOffsetX;
        float top = mOffsetY;
        if (mBadgeText.isEmpty()) {
            float radius = dp(4);
            canvas.drawCircle(right - radius, top + radius, radius, mBackgroundPaint);
            return;
        }
        float height = mTextPaint.getTextSize() + dp(4);
        float width = Math.max(height, mTextPaint.measureText(mBadgeText) + dp(8));
        mRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mBadgeText, mRect.centerX(), baseline, mTextPaint);
    }
}
