package www.mg.minigm.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose digits roll into place. After the text and one speed per character are set,
 * start() turns each digit's wheel once round and on to its own digit, moving speeds[i] pixels per
 * frame; characters that are no digits, or have no speed, show at once.
 * Java, so Kotlin reaches the speeds both as setSpeeds(...) and as the property speeds.
 */
public class RandomTextView extends AppCompatTextView {

    private static final long FRAME_MS = 16;

    private int[] speeds;
    /** Pixels each character's wheel has travelled; null when no roll runs. */
    private float[] offsets;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Every frame reschedules itself until advance() reports nothing rolling.
            if (advance()) {
                postDelayed(this, FRAME_MS);
            } else {
                // With offsets null, onDraw falls back to plain TextView drawing.
                offsets = null;
            }
            invalidate();
        }
    };

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int[] getSpeeds() {
        return speeds;
    }

    public void setSpeeds(int[] speeds) {
        this.speeds = speeds;
    }

    /**
     * Starts rolling the current text.
     */
    public void start() {
        // Removing the pending frame first keeps a restart from running two loops at double speed.
        removeCallbacks(frame);
        // Sized to the current text. If the text changes mid-roll, the bounds checks in rolls()
        // keep indexes valid.
        offsets = new float[getText().length()];
        post(frame);
        invalidate();
    }

    private float lineHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** The distance character i travels: one full turn, then on to its digit. */
    private float distance(int i) {
        CharSequence text = getText();
        // Example: for '7' at a 40px line height the wheel travels 17 * 40 = 680px, passing 0 to 9
        // once and stopping on 7.
        return (10 + Character.digit(text.charAt(i), 10)) * lineHeight();
    }

    private boolean rolls(int i) {
        CharSequence text = getText();
        // A character stops rolling once its offset reaches its distance.
        return offsets != null && i < offsets.length && i < text.length()
                && speeds != null && i < speeds.length && speeds[i] > 0
                && Character.isDigit(text.charAt(i)) && offsets[i] < distance(i);
    }

    /** Moves every rolling character on by its speed; true while any still rolls. */
    private boolean advance() {
        boolean rolling = false;
        for (int i = 0; offsets != null && i < offsets.length; i++) {
            if (rolls(i)) {
                // Capped so the last step lands exactly on the digit. At speed 30 and 680px that
                // takes 23 frames, the last one short.
                offsets[i] = Math.min(offsets[i] + speeds[i], distance(i));
                rolling |= rolls(i);
            }
        }
        return rolling;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (offsets == null || layout == null) {
            super.onDraw(canvas);
            return;
        }
        CharSequence text = getText();
        Paint paint = getPaint();
        // This path skips super.onDraw, so the current text color is put on the paint by hand.
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float h = fm.descent - fm.ascent;
        int baseline = getBaseline();
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            // Each character keeps its laid-out x, so rolling digits stay in place.
            float x = getCompoundPaddingLeft() + layout.getPrimaryHorizontal(i);
            if (!rolls(i)) {
                canvas.drawText(c, x, baseline, paint);
                continue;
            }
            // Example: offset 100 at a 40px line height gives step 2 and shift 20, so "2" moves up
            // 20px and "3" enters from below.
            int step = (int) (offsets[i] / h);
            float shift = offsets[i] - step * h;
            canvas.save();
            // The clip keeps both drawn digits inside this character's own cell.
            canvas.clipRect(x, baseline + fm.ascent, x + paint.measureText(c), baseline + fm.descent);
            canvas.drawText(String.valueOf(step % 10), x, baseline - shift, paint);
            canvas.drawText(String.valueOf((step + 1) % 10), x, baseline - shift + h, paint);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop, and the next start() rolls again from zero.
        removeCallbacks(frame);
        offsets = null;
        super.onDetachedFromWindow();
    }
}
