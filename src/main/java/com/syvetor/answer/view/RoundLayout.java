/*
 * A FrameLayout that clips its children to a rounded outline and can force one side from the other
 * through an aspect ratio. The constructor reads the corner radii, ratio and ratio direction from
 * XML attributes and installs a ViewOutlineProvider that picks one rounded rectangle from those
 * radii. onMeasure later uses the ratio to turn a non-exact height or width into an EXACTLY spec
 * before the FrameLayout measures its children. Corner radii are fixed at construction, since
 * nothing here changes them afterwards.
 */
package com.syvetor.answer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syvetor.answer.R;

/**
 * 自定义圆角布局类
 * 增加宽高比设置
 */
public class RoundLayout extends FrameLayout {

    /** 默认宽高比 */
    public static float DEFAULT_RATIO = -1;
    /** 16:9宽高比 */
    public static final float ASPECT_RATIO_16_9 = 16f / 9;  //1.7777778

    /**
     * Hold the spec sizes that onMeasure passes to the FrameLayout, recorded after any ratio
     * adjustment.
     */
    private int measuredWidth, measuredHeight;
    private final Paint paint = new Paint();
    /** 宽高比 */
    private float ratio = DEFAULT_RATIO;
    /** 圆角半径 */
    private float radius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    /** 按宽度为准设置高度比例 */
    private int ratioDirection;
    private Path clipPath;
    private RectF rect;
    private float[] radii;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each per-corner radius falls back to radius when unset, so a single radius attribute
        // rounds all four corners. The frame_default_ratio flag gives 16:9 only when no explicit
        // frame_ratio was given, because ratio must still equal DEFAULT_RATIO (-1).
        TypedArray a = context.obtainStyledAttributes(attrs, R
                .styleable.RoundLayout);
        radius = a.getDimension(R.styleable.RoundLayout_radius, 0);
        topLeftRadius = a.getDimension(R.styleable.RoundLayout_topLeftRadius, radius);
        topRightRadius = a.getDimension(R.styleable.RoundLayout_topRightRadius, radius);
        bottomLeftRadius = a.getDimension(R.styleable.RoundLayout_bottomLeftRadius, radius);
        bottomRightRadius = a.getDimension(R.styleable.RoundLayout_bottomRightRadius, radius);
        ratioDirection = a.getInt(R.styleable.RoundLayout_frame_ratio_direction, LinearLayout.HORIZONTAL);
        ratio = a.getFloat(R.styleable.RoundLayout_frame_ratio, DEFAULT_RATIO);
        boolean defaultRatio = a.getBoolean(R.styleable.RoundLayout_frame_default_ratio, false);
        if (ratio == DEFAULT_RATIO && defaultRatio) {
            //默认16:9
            ratio = ASPECT_RATIO_16_9;
        }
        a.recycle();
        clipPath = new Path();
        rect = new RectF();
        paint.setAntiAlias(true);
        paint.setDither(true);

        radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        // Any exception while installing the outline is printed and construction goes on, leaving
        // the layout without outline clipping.
        try {
            //调用函数指定圆角周边路径
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // A positive radius wins and rounds all four corners. Otherwise the first
                    // matching corner pair gets a rectangle pushed past the opposite edge by the
                    // rounded-up radius, so only that pair shows rounded. Example: height 300 with
                    // topLeftRadius 12.5 gives a bottom of 313, and the lower corners fall outside
                    // the view. Each pair uses one corner's radius for both corners. If no branch
                    // matches, the outline is left unset.
                    if (radius > 0) {
                        outline.setRoundRect(0, 0, getWidth(), getHeight(), radius);
                    } else if (topLeftRadius > 0 && topRightRadius > 0) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight()+(int) Math.ceil(topLeftRadius),topLeftRadius);
                    } else if (bottomLeftRadius > 0 && bottomRightRadius > 0) {
                        outline.setRoundRect(0, (int) -Math.ceil(bottomLeftRadius), view.getWidth(), view.getHeight(), bottomLeftRadius);
                    } else if(topLeftRadius > 0 && bottomLeftRadius > 0){
                        outline.setRoundRect(0, 0, view.getWidth()+(int) Math.ceil(topLeftRadius), view.getHeight(),topLeftRadius);
                    } else if(topRightRadius > 0 && bottomRightRadius > 0){
                        outline.setRoundRect((int) -Math.ceil(topRightRadius), 0, view.getWidth(), view.getHeight(),topRightRadius);
                    }
                }
            });
            //设置圆角裁切方式
            setClipToOutline(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default direction HORIZONTAL lets width drive height. A ratio of -1 or 0 turns off the
        // adjustment, as does an exact spec on the derived side. Example: width 1080 with ratio
        // 16/9 gives (int)(1080 / 1.7777778) = 607 after truncation. An UNSPECIFIED width of size
        // 0 gives a height of 0.
        if (ratioDirection == LinearLayout.HORIZONTAL) {
            // 以宽度为准设置高度
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && ratio > 0) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = (int) (width / ratio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // 以高度为准设置宽度
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && ratio > 0) {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                int width = (int) (height * ratio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
