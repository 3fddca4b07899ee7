/*
 * Stand-in for MultiWaveHeader (com.scwang.wave), which no registry here serves: a view that draws
 * a wave across its lower edge, filled with a gradient from the start to the close colour. It holds
 * only the members the question screens call.
 */
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a single sine-edged band, filled from the top edge down to about h * progress with a
 * two-colour gradient, and redraws every 40 ms while velocity is nonzero; the library's view
 * layers several waves instead of this one.
 */
public class MultiWaveHeader extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor = Color.parseColor("#1A237E"), closeColor = Color.parseColor("#00695C");
    private float colorAlpha = 1f, velocity = 1f, progress = 1f;
    private int gradientAngle, waveHeight = 50;
    private float phase;

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartColor(int color) { startColor = color; invalidate(); }

    public void setCloseColor(int color) { closeColor = color; invalidate(); }

    public void setColorAlpha(float alpha) { colorAlpha = alpha; invalidate(); }

    public void setVelocity(float velocity) { this.velocity = velocity; }

    public void setProgress(float progress) { this.progress = progress; invalidate(); }

    public void setGradientAngle(int angle) { gradientAngle = angle; invalidate(); }

    public void setWaveHeight(int height) { waveHeight = height; invalidate(); }

    public boolean isRunning() { return velocity != 0; }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        double angle = Math.toRadians(gradientAngle);
        int alpha = (int) (255 * colorAlpha);
        paint.setShader(new LinearGradient(0, 0, (float) (w * Math.cos(angle)), (float) (h * Math.sin(angle)),
                (startColor & 0xFFFFFF) | alpha << 24, (closeColor & 0xFFFFFF) | alpha << 24, Shader.TileMode.CLAMP));
        float base = h * progress - waveHeight;
        Path wave = new Path();
        wave.moveTo(0, 0);
        for (int x = 0; x <= w; x += 8) {
            wave.lineTo(x, base + (float) (waveHeight / 2.0 * Math.sin(2 * Math.PI * x / Math.max(w, 1) + phase)));
        }
        wave.lineTo(w, 0);
        wave.close();
        canvas.drawPath(wave, paint);
        if (isRunning() && isShown()) {
            phase += velocity / 100f;
            postInvalidateDelayed(40);
        }
    }
}
