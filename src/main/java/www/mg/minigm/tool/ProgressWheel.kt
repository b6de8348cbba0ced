/*
 * Draws a circular loading indicator sized by dp defaults or styled attributes. The constructor
 * reads the attributes into fields and configures two stroke paints. onMeasure and onSizeChanged
 * turn the radius, bar width and padding into a centred square of bounds. onDraw derives the bar's
 * angle and length from time elapsed since construction and keeps requesting frames while
 * indeterminate.
 */
package www.mg.minigm.tool

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import www.mg.minigm.R

/**
 * A spinning progress arc over a rim circle, set up from the ProgressWheel styleable
 * (matProg_* attributes). While indeterminate the bar turns spinSpeed times a second and grows
 * and shrinks once per barSpinCycleTime ms; otherwise it draws the rim alone.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Converts the dp defaults to pixels; for example, at density 2 the 28 dp radius becomes 56
     * px.
     */
    private val density = context.resources.displayMetrics.density
    private var circleRadius = (28 * density).toInt()
    private var barWidth = (4 * density).toInt()
    private var rimWidth = (4 * density).toInt()
    private var barColor = 0xAA000000.toInt()
    /**
     * Fully transparent, so the rim is invisible unless matProg_rimColor sets a color.
     */
    private var rimColor = 0x00FFFFFF
    /**
     * Turns per second: 0.64 means 230.4 degrees each second.
     */
    private var spinSpeed = 0.64f
    private var barSpinCycleTime = 460
    private var fillRadius = false
    private var indeterminate = true

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rimPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    /**
     * Angles come from time elapsed since this value rather than from per-frame steps, so skipped
     * frames don't slow the spin.
     */
    private var startTime = SystemClock.uptimeMillis()

    init {
        // Each getter falls back to the field's current default when the attribute is absent.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel)
        circleRadius = attributes.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_circleRadius, circleRadius)
        barWidth = attributes.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_barWidth, barWidth)
        rimWidth = attributes.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_rimWidth, rimWidth)
        barColor = attributes.getColor(R.styleable.ProgressWheel_matProg_barColor, barColor)
        rimColor = attributes.getColor(R.styleable.ProgressWheel_matProg_rimColor, rimColor)
        spinSpeed = attributes.getFloat(R.styleable.ProgressWheel_matProg_spinSpeed, spinSpeed)
        barSpinCycleTime = attributes.getInt(R.styleable.ProgressWheel_matProg_barSpinCycleTime, barSpinCycleTime)
        fillRadius = attributes.getBoolean(R.styleable.ProgressWheel_matProg_fillRadius, fillRadius)
        indeterminate = attributes.getBoolean(R.styleable.ProgressWheel_matProg_progressIndeterminate, indeterminate)
        attributes.recycle()
        // The paints are set up after the attributes are read, so they use the styled widths and
        // colors.
        barPaint.style = Paint.Style.STROKE
        barPaint.strokeWidth = barWidth.toFloat()
        barPaint.color = barColor
        rimPaint.style = Paint.Style.STROKE
        rimPaint.strokeWidth = rimWidth.toFloat()
        rimPaint.color = rimColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The diameter plus one bar width fits half a stroke on each side; at density 2 the
        // defaults give 56*2+8 = 120 px.
        val size = circleRadius * 2 + barWidth
        setMeasuredDimension(
            resolveSize(size + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val width = w - paddingLeft - paddingRight
        val height = h - paddingTop - paddingBottom
        // With fillRadius the circle fills the view; otherwise it keeps circleRadius.
        val diameter = if (fillRadius) minOf(width, height) - barWidth else minOf(circleRadius * 2, minOf(width, height) - barWidth)
        // Centres the square in the padded area, offsetting by half the leftover space on each
        // axis.
        val left = paddingLeft + (width - diameter) / 2f
        val top = paddingTop + (height - diameter) / 2f
        bounds.set(left, top, left + diameter, top + diameter)
    }

    override fun onDraw(canvas: Canvas) {
        // A 360-degree sweep draws the rim as a full circle.
        canvas.drawArc(bounds, 360f, 360f, false, rimPaint)
        // Returning before postInvalidateOnAnimation stops the redraw loop when the view is not
        // indeterminate.
        if (!indeterminate) return
        val elapsed = SystemClock.uptimeMillis() - startTime
        // At 1000 ms elapsed and speed 0.64, this gives 1000*0.64*360/1000 = 230.4 degrees.
        val start = elapsed * spinSpeed * 360f / 1000f % 360f
        // The bar's length goes from 16 to 270 degrees and back once per cycle.
        val phase = elapsed % (barSpinCycleTime * 2L) / barSpinCycleTime.toFloat()
        // At 690 ms with a 460 ms cycle, phase is 690/460 = 1.5, so the sweep is 16 + 254*0.5 =
        // 143 degrees.
        val sweep = 16f + 254f * if (phase <= 1f) phase else 2f - phase
        // Subtracting 90 degrees puts angle zero at the top of the circle.
        canvas.drawArc(bounds, start - 90f, sweep, false, barPaint)
        postInvalidateOnAnimation()
    }
}
