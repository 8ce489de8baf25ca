/*
 * Draws a line chart of MyChartBean items on a custom View, with a cubic curve through the points,
 * an optional gradient fill beneath it, x labels, stacked y scale text, a dashed baseline and
 * optional horizontal guide lines. setData stores the list and initMeasure (also run from
 * onMeasure) derives the origin, point spacing and plot height. In onDraw, drawDataLines calls
 * getPoints, which writes pixel coordinates into each bean; the fill, the point circles and touch
 * hit-testing all read those stored coordinates, so drawDataLines has to run first. When the view
 * is clickable, touches near a stored point are reported through OnPointClickListener.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.MyChartBean;
import com.veken.chartview.drawtype.DrawConnectLineType;
import com.veken.chartview.drawtype.DrawLineType;

import com.dorvatra.colors.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeLineChartView extends View {
    /**
     * 点击图标
     */
    private int showPicResource;

    /**
     * Colour read from attributes and used to initialise the data paint, point paint and
     * yDataPaint; drawDataLines replaces it on the data paint with lineStrokeColor.
     */
    private final int defaultColor;
    /**
     * 线颜色
     */

    private final int lineStrokeColor;
    /**
     * 线宽
     */

    private final int lineStrokeWidth;

    /**
     * 默认线的粗细
     */
    private final int defaultStrokeWidth;

    private final int startColor;
    private final int endColor;
    private final int yLableTextColor;
    private final int xLableTextColor;
    private final int yScaleTextColor;
    private final int axisColor;
    private final int circleColor;
    private final int circleStrokeColor;
    private final int connectLineColor;
    /**
     * 默认间隙
     */
    private final int yDataGap , textAndClickBgMargin;
    /**
     * 业务逻辑控制变量
     */
    private boolean clickable;
    private boolean isNeedBg;
    private boolean isNeedDrawConnectYDataLine; //是否显示y轴刻度线

    /**
     * 坐标轴宽高
     */
    private float xLength;
    /**
     * Vertical pixel span above the baseline that getPoints scales values into; it also sets the
     * vertical hit tolerance in onTouchEvent (one fifth of it).
     */
    private float yLength;
    private int axisMarginHeight,pointMarginHeight;
    private int defaultTextSize;
    /**
     * 画布宽高
     */
    private float viewWidth;
    private int pointDefaultRadius, pointClickRadius;

    /**
     * y数据文字高
     */
    private float clickBgHeight;
    /**
     * Height of the value text in yDataPaint, measured from the first bean's value; getPoints adds
     * half of it to the usable height.
     */
    private float yDataHeight;

    /**
     * y轴刻度占用宽度
     */
    private float xMarginWidth;

    /**
     * 线的起点xy
     */
    private float startX, startY;

    /**
     * Plot origin x: the first point, the x-axis line and the guide lines all start here; set by
     * initMeasure.
     */
    private float startPointX = 0;

    /**
     * Baseline y, the bottom of the plot: zero-valued points, the x-axis line and the closing edge
     * of the fill all sit on it.
     */
    private float startPointY = 0;

    /**
     * 画笔
     */
    private Paint mDataLinePaint;
    private Paint mScaleLinePaint;
    private Paint yTextLablePaint;
    private Paint xTextLablePaint;
    private Paint yScalePaint;
    private final Paint transparentPaint = new Paint();
    private final Paint pointSelectedPaint = new Paint();
    private final Paint pointPaint = new Paint();
    private Paint yDataPaint;
    private Paint bgPaint;
    private DrawLineType drawLineType = DrawLineType.Draw_Line;
    private DrawConnectLineType drawConnectLineType;

    /**
     * path
     */
    private Path bgPath;
    private Path curvePath;

    private Context mContext;

    private String yLableText;
    /**
     * Caller's list as given to setData; getPoints writes xAxis/yAxis into these beans on every
     * draw.
     */
    private List<MyChartBean> mList = new ArrayList<>();
    /**
     * Value strings whose position in this list shifts a point 10 px up per index in getPoints; a
     * value not in the list gets index -1 and moves 10 px down.
     */
    private List<String> valueList = new ArrayList<>();

    private OnPointClickListener onPointClickListener;

    /**
     * Maps each bean's yData text to the y at which drawYScale drew it; a repeated key keeps the
     * last drawn row.
     */
    private Map<String, Float> pointYList = new HashMap<>();
    /**
     * Time of the last touch that hit a point, used to ignore touches for 500 ms afterwards.
     */
    long clickTime;

    public HomeLineChartView(Context context) {
        this(context, null);
    }

    public HomeLineChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attribute indices are read by position within the LineChartView styleable; the colours
        // below that do not use typedArray are fixed and cannot be changed from XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView);

        lineStrokeColor = Color.parseColor("#FF0012");
        lineStrokeWidth = ScreenUtils.dpToPx(1.0F);
        showPicResource = typedArray.getResourceId(15, R.mipmap.click_icon);
        axisMarginHeight = typedArray.getDimensionPixelSize(1, ScreenUtils.dpToPx(5.0F));
        pointMarginHeight = typedArray.getDimensionPixelSize(14, ScreenUtils.dpToPx(5.0F));
        defaultTextSize = typedArray.getDimensionPixelSize(7, ScreenUtils.spToPx(10.0F));
        pointDefaultRadius = ScreenUtils.dpToPx(3.0F);
        pointClickRadius = ScreenUtils.dpToPx(5.0F);
        defaultStrokeWidth = typedArray.getDimensionPixelSize(6, ScreenUtils.dpToPx(1.0F));
        yLableTextColor = Color.parseColor("#FF0000");
        yScaleTextColor = Color.parseColor("#4B4B4B");
        defaultColor = typedArray.getColor(5, Color.parseColor("#5287F7"));
        xLableTextColor = Color.parseColor("#4B4B4B");
        axisColor = Color.parseColor("#707070");
        circleColor = Color.parseColor("#FF0006");
        circleStrokeColor = Color.parseColor("#FFA6A8");
        yDataGap = ScreenUtils.dpToPx(10.0F);
        textAndClickBgMargin = typedArray.getDimensionPixelSize(17, yDataGap);
        startColor = typedArray.getColor(16, Color.parseColor("#20BFEFFF"));
        endColor = typedArray.getColor(9, Color.parseColor("#5287F7"));
        clickable = typedArray.getBoolean(3, true);
        isNeedBg = typedArray.getBoolean(10, true);
        yLableText = typedArray.getString(19);
        isNeedDrawConnectYDataLine = typedArray.getBoolean(11, false);
        connectLineColor = Color.parseColor("#707070");
        // Recycled only once every attribute is read; init runs afterwards because it builds
        // paints from the fields set here.
        typedArray.recycle();
        init();
    }


    /**
     * Fills the area between the data and the baseline; uses xAxis/yAxis values written by
     * getPoints, so it must follow drawDataLines.
     */
    private void drawBgColor(Canvas canvas) {
        //获取下线性渐变渲染器
        LinearGradient mGradient = new LinearGradient(startPointX, startPointY, mList.get(0).getxAxis(), mList.get(0).getyAxis(), startColor, endColor, Shader.TileMode.CLAMP);
        // Gradient goes from startColor at the origin to endColor at the first data point, and
        // CLAMP holds the end colours beyond that segment.
        bgPaint.setShader(mGradient);
        if (drawLineType == DrawLineType.Draw_Line) {
            bgPath.reset();
            // The straight-line outline runs from the origin through every point and down to the
            // baseline under the last point; filling it closes the shape back to the origin.
            bgPath.moveTo(startPointX, startPointY );
            for (int i = 0; i < mList.size(); i++) {
                bgPath.lineTo(mList.get(i).getxAxis(), mList.get(i).getyAxis() );
            }
            bgPath.lineTo(mList.get(mList.size() - 1).getxAxis(), startPointY );
            canvas.drawPath(bgPath, bgPaint);
        } else if (drawLineType == DrawLineType.Draw_Curve) {
            // Curve mode reuses the closed path from drawCurveLine, so the fill follows the same
            // cubic segments as the stroke.
            bgPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(drawCurveLine(), bgPaint);
        }
    }

    /**
     * Draws horizontal guide lines; with drawConnectLineType left null neither branch draws
     * anything.
     */
    private void drawConnectYDataLine(Canvas canvas) {
        mScaleLinePaint.setColor(connectLineColor);
        // Clears any dash left by drawXLine so full lines come out solid.
        mScaleLinePaint.setPathEffect(null);
        for (int i = 0; i < mList.size(); i++) {
            // Full mode runs a line from the origin x across to each point at that point's own
            // height.
            if (drawConnectLineType == DrawConnectLineType.DrawFullLine) {
                canvas.drawLine(startPointX, mList.get(i).getyAxis(),mList.get(i).getxAxis(),mList.get(i).getyAxis(), mScaleLinePaint);

            } else if (drawConnectLineType == DrawConnectLineType.DrawDottedLine) {
                int wid = 22 ;
                int spa = 3 ;
                // The software layer applies to the whole view from now on, not only to these
                // lines.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // Dash pattern is 22 px drawn then 3 px skipped, starting at phase 0.
                PathEffect effects = new DashPathEffect(new float[]{wid, spa}, 0);
                mScaleLinePaint.setPathEffect(effects);
                // Values that parse to 0 get no dotted row; a non-numeric value throws
                // NumberFormatException here.
                if (Float.parseFloat(mList.get(i).getValue()) != 0) {
                    // Dotted rows sit at fixed steps of 3.1 × yDataGap per index, not at point
                    // heights: with yDataGap 30 px, index 2 is 186 px above the baseline.
                    canvas.drawLine(startPointX, startPointY - yDataGap * i * 3.1f, viewWidth - xMarginWidth * 1.5f + yDataGap, startPointY - yDataGap * i * 3.1f, mScaleLinePaint);
                }
            }
        }
        // Restores the axis colour and solid stroke so later draws with mScaleLinePaint are
        // unaffected.
        mScaleLinePaint.setColor(axisColor);
        mScaleLinePaint.setPathEffect(null);
    }

    /**
     * 绘制曲线
     */
    private Path drawCurveLine() {
        // Locals shadow the startX/startY fields; they only hold the first point.
        int startX = 0;
        float startY = 0;
        curvePath.reset();
        for (int i = 0; i < mList.size(); i++) {
            // Every pair of neighbouring points gets one cubic segment; the last index instead
            // closes the area along the baseline, so with one bean only the two baseline segments
            // are added.
            if (i != mList.size() - 1) {

                if (i == 0) {
                    startX = mList.get(i).getxAxis();
                    startY = mList.get(i).getyAxis();

                    curvePath.moveTo(startX, startY);
                }

                // Both control points share the horizontal midpoint, giving flat tangents at every
                // data point: for points at x 100 and 200, controls sit at x 150 with the left and
                // right y values.
                float wt = (mList.get(i).getxAxis() + mList.get(i + 1).getxAxis()) / 2f;

                float p2x = wt;
                float p2y = mList.get(i).getyAxis();
                float p3x = wt;
                float p3y = mList.get(i + 1).getyAxis();
                float p4x = mList.get(i + 1).getxAxis();
                float p4y = mList.get(i + 1).getyAxis();

                curvePath.cubicTo(p2x, p2y, p3x, p3y, p4x, p4y);
            } else {
                // Drops to the baseline under the last point and runs back under the first so the
                // path encloses a fillable area.
                curvePath.lineTo(mList.get(mList.size() - 1).getxAxis(), startPointY);
                curvePath.lineTo(mList.get(0).getxAxis(), startPointY);
            }
        }

        return curvePath;
    }

    /**
     * 绘制曲线
     */
    private void drawDataLines(Canvas canvas) {
        // Recomputes all point coordinates from the current layout before any of them are used
        // this frame.
        getPoints();
        mDataLinePaint.setStrokeWidth(lineStrokeWidth);
        mDataLinePaint.setColor(lineStrokeColor);
        mDataLinePaint.setStyle(Paint.Style.STROKE);

        /**
         * 绘制曲线
         */
        curvePath.reset();
        // Builds the same curve as drawCurveLine but strokes the growing path after each segment
        // is appended.
        for (int i = 0; i < mList.size(); i++) {
            if (i != mList.size() - 1) {

                if (i == 0) {
                    curvePath.moveTo(mList.get(i).getxAxis(), mList.get(i).getyAxis());
                }

                float wt = (mList.get(i).getxAxis() + mList.get(i + 1).getxAxis()) / 2f;
                float p2x = wt;
                float p2y = mList.get(i).getyAxis();
                float p3x = wt;
                float p3y = mList.get(i + 1).getyAxis();
                float p4x = mList.get(i + 1).getxAxis();
                float p4y = mList.get(i + 1).getyAxis();

                curvePath.cubicTo(p2x, p2y, p3x, p3y, p4x, p4y);
                // Because the path accumulates, earlier segments are drawn again at each step;
                // with a solid colour the result matches a single stroke.
                canvas.drawPath(curvePath, mDataLinePaint);
            } else {
                curvePath.lineTo(mList.get(mList.size() - 1).getxAxis(), startPointY);
                curvePath.lineTo(mList.get(0).getxAxis(), startPointY);
                // The closing baseline edges are drawn transparent so only the curve shows; the
                // next call resets the colour at its start.
                mDataLinePaint.setColor(Color.TRANSPARENT);
                canvas.drawPath(curvePath, mDataLinePaint);
            }
        }
    }

    /**
     * 绘制数据点
     */
    private void drawDataPoints(Canvas canvas) {
        // Each point gets a stroked ring of pointClickRadius in the light colour, then a filled
        // disc of pointDefaultRadius on top.
        for (int i = 0; i < mList.size(); i++) {
            pointPaint.setColor(circleStrokeColor);
            pointPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(mList.get(i).getxAxis(), mList.get(i).getyAxis(), pointClickRadius, pointPaint);
            pointPaint.setColor(circleColor);
            pointPaint.setStrokeWidth(defaultStrokeWidth);
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(mList.get(i).getxAxis(), mList.get(i).getyAxis(), pointDefaultRadius, pointPaint);
        }
    }



    /**
     * 绘制x轴刻度
     */
    private void drawXLable(Canvas canvas) {
        // Each date is centred on startPointX + i × xLength, which matches the x that getPoints
        // gives point i before it is truncated to an int.
        for (int i = 0; i < mList.size(); i++) {
            float xLableTextWidth = xTextLablePaint.measureText(mList.get(i).getDate());
            float xLableHeight = ScreenUtils.getTextHeight(xTextLablePaint, mList.get(i).getDate()) + ScreenUtils.dpToPx(axisMarginHeight);
            // Baseline of the label sits below the axis by the text height plus the margin.
            canvas.drawText(mList.get(i).getDate(), startPointX - xLableTextWidth / 2 + i * xLength, startPointY + xLableHeight, xTextLablePaint);
        }

    }

    /**
     * 绘制x轴线
     */
    private void drawXLine(Canvas canvas) {
        // Sets a 22/3 px dash on the shared paint; drawConnectYDataLine clears it afterwards.
        mScaleLinePaint.setColor(axisColor);
        int wid = 22;
        int spa = 3;
            //绘制虚线
            PathEffect effects = new DashPathEffect(new float[]{wid, spa}, 0);
        mScaleLinePaint.setPathEffect(effects);
            // Axis runs from the origin to viewWidth − 1.5 × xMarginWidth + yDataGap, the same
            // right end as the dotted guide lines.
            canvas.drawLine(startPointX, startPointY,viewWidth - xMarginWidth * 1.5f + yDataGap, startPointY, mScaleLinePaint);
        }

    /**
     * 绘制y轴标题
     */
    private void drawYLable(Canvas canvas) {
        // No title is drawn unless one was set from attributes or setyLableText.
        if (yLableText == null)
            return;
        float yLableHeight = yTextLablePaint.measureText(yLableText);
        // Text is centred on the origin x using its measured width and placed at the top of the
        // plot, yLength above the baseline.
        canvas.drawText(yLableText, startPointX - yLableHeight / 2, startPointY - yLength, yTextLablePaint);
    }

    /**
     * 绘制y轴刻度
     */
    private void drawYScale(Canvas canvas) {
        for (int i = 0; i < mList.size(); i++) {
            // Rows are stacked by index at 3.05 × yDataGap each, independent of the bean's value.
            float yScaleHeight = startPointY - yDataGap * i  *3.05f;
            String key = mList.get(i).getyData() + "";
            canvas.drawText(mList.get(i).getyData() + "", startX - yDataGap / 2f, yScaleHeight, yScalePaint);
            // Records where each scale text was drawn, keyed by its string form.
            pointYList.put(key, yScaleHeight);
        }
    }


    /**
     * 更新数据点位置
     */
    private void getPoints() {
        // Values are parsed as floats, so every bean's value must be numeric text.
        float max = Float.parseFloat(mList.get(0).getValue());
        for (int i = 0; i < mList.size(); i++) {
            // x = startPointX + i × xLength truncated to an int: with origin 60 and spacing 190,
            // the third point (i = 2) lands at 440.
            int s = Float.valueOf(startPointX + i * xLength).intValue();
            mList.get(i).setxAxis(s);
            if (max < Float.parseFloat(mList.get(i).getValue()))
                max = Float.parseFloat(mList.get(i).getValue());
        }

        for (int i = 0; i < mList.size(); i++) {
            // Pixels per value unit; an all-zero data set gives 0, so every point lies on the
            // baseline apart from its valueList offset.
            float fg = max == 0 ? 0 : (yLength - ScreenUtils.dpToPx(pointMarginHeight) - clickBgHeight/2 + yDataHeight / 2) / max ;
            String value = mList.get(i).getValue();
            int index = valueList.indexOf(value);
            // Height is scaled to two thirds of fg, then raised 10 px per valueList index: fg 6,
            // value 25 and index 0 give a y 100 px above the baseline.
            int v = Float.valueOf(startPointY - fg/1.5f * Float.parseFloat(value) - index * 10).intValue();

            mList.get(i).setyAxis(v);
        }
    }

    /**
     * Builds paints and paths once; the later draw methods only change colour, style and effects
     * on them.
     */
    private void init() {
        mDataLinePaint = new Paint();
        mScaleLinePaint = new Paint();
        mDataLinePaint.setAntiAlias(true);
        mDataLinePaint.setStrokeWidth(defaultStrokeWidth);
        mDataLinePaint.setColor(defaultColor);

        mScaleLinePaint.setAntiAlias(true);
        mScaleLinePaint.setStrokeWidth(defaultStrokeWidth);
        mScaleLinePaint.setColor(axisColor);

        transparentPaint.setColor(Color.WHITE);
        transparentPaint.setStyle(Paint.Style.FILL);
        transparentPaint.setStrokeWidth(defaultStrokeWidth);

        pointSelectedPaint.setAntiAlias(true);
        pointSelectedPaint.setStrokeWidth(defaultStrokeWidth);
        pointSelectedPaint.setStyle(Paint.Style.STROKE);

        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(defaultColor);
        pointPaint.setStrokeWidth(defaultStrokeWidth);

        yTextLablePaint = new Paint();
        yScalePaint = new Paint();
        yTextLablePaint.setAntiAlias(true);
        yScalePaint.setAntiAlias(true);
        // Title, scale and date text all use the dp_10 dimension; only yDataPaint uses
        // defaultTextSize.
        float textSize = getResources().getDimension(R.dimen.dp_10);
        yTextLablePaint.setTextSize(textSize);
        yScalePaint.setTextSize(textSize);
        yScalePaint.setColor(yScaleTextColor);
        yTextLablePaint.setColor(yLableTextColor);

        xTextLablePaint = new Paint();
        xTextLablePaint.setAntiAlias(true);
        xTextLablePaint.setTextSize(textSize);
        xTextLablePaint.setColor(xLableTextColor);
        yDataPaint = new Paint();
        yDataPaint.setAntiAlias(true);
        // Size is read once here, so a later setDefaultTextSize does not reach this paint.
        yDataPaint.setTextSize(defaultTextSize);
        yDataPaint.setColor(defaultColor);

        bgPath = new Path();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);

        curvePath = new Path();
    }

    /**
     * 初始化相对距离，坐标轴的长宽等
     */
    private void initMeasure() {
        // Nothing is computed for a null or empty list; onDraw then returns before drawing.
        if (mList != null && !mList.isEmpty()) {
            // Width is widened by 1.5 × yDataGap beyond the padded width.
            viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + yDataGap*1.5f;
            float viewHeight = ScreenUtils.pxToDp(getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
            // "10000" is measured as a reference width for the left margin.
            float yScaleWidth = yTextLablePaint.measureText("10000");
            float xLableHeight = ScreenUtils.getTextHeight(xTextLablePaint, mList.get(0).getDate()) + ScreenUtils.dpToPx(axisMarginHeight);
            yLength = ScreenUtils.dpToPx(viewHeight - axisMarginHeight - xLableHeight);

            startX = getPaddingLeft() + ScreenUtils.dpToPx(10.0F);
            startY = getPaddingTop();
            clickBgHeight = ScreenUtils.getTextHeight(yDataPaint, mList.get(0).getValue()) + ScreenUtils.dpToPx(textAndClickBgMargin);
            yDataHeight = ScreenUtils.getTextHeight(yDataPaint, mList.get(0).getValue());
            float maxDataLenth = yDataPaint.measureText(String.valueOf(mList.get(0).getValue()));
            for (int j = 0; j < mList.size(); j++) {
                float dataLen = yDataPaint.measureText(String.valueOf(mList.get(j).getValue()));
                if (maxDataLenth < dataLen)
                    maxDataLenth = dataLen;
            }
            float xMarginWidth = maxDataLenth + ScreenUtils.dpToPx(axisMarginHeight);

            // Left margin is half of whichever is wider: the reference text or the widest value
            // plus margin.
            this.xMarginWidth = yScaleWidth > xMarginWidth ? yScaleWidth/2 : xMarginWidth/2;
            // Width is split into as many equal slots as there are beans: width 1000, margin 50
            // and 5 beans give 190 px per point.
            xLength = (viewWidth - this.xMarginWidth) / (mList.size());
            startPointX = startX + this.xMarginWidth + yDataGap/2f;
            // Baseline = top padding + title text height (if a title is set) + margin + yLength.
            startPointY = startY + (yLableText == null ? 0 : ScreenUtils.getTextHeight(yTextLablePaint, yLableText)) + ScreenUtils.dpToPx(axisMarginHeight) + yLength;
        }
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    /**
     * Draw order matters: drawDataLines fixes point coordinates for the fill and circles, and the
     * circles come last so they sit over the lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mList == null || mList.isEmpty())
            return;
        drawYLable(canvas);
        drawDataLines(canvas);
        drawXLable(canvas);
        drawYScale(canvas);

        if(isNeedBg){
            drawBgColor(canvas);
        }
        drawXLine(canvas);
        if (isNeedDrawConnectYDataLine) {
            drawConnectYDataLine(canvas);

        }
        drawDataPoints(canvas);
    }

    /**
     * Layout values depend on the measured size, so they are recomputed on every measure pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initMeasure();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Locals shadow the startX/startY fields and hold the touch position.
        float startX = event.getX();
        float startY = event.getY();
        if (!clickable) {
            return super.onTouchEvent(event);
        }
        // When clickable, handles every action type and always consumes the event. Within 500 ms
        // of a hit no point is reported; after a hit the remaining indices in the same event are
        // skipped, otherwise each index is reported with true or false.
        for(int i=0;i< mList.size();i++) {
            float  xx = mList.get(i).getxAxis() ;
            float  yy = mList.get(i).getyAxis() ;

            if (System.currentTimeMillis() - clickTime > 500) {
                // A hit needs the touch within one fifth of the spacing and of the plot height:
                // spacing 190 and yLength 400 allow 38 px and 80 px.
                if (Math.abs(startX - xx) < xLength / 5 && Math.abs(startY - yy) < yLength / 5) {
                    clickTime = System.currentTimeMillis();
                    if (onPointClickListener != null) {
                        onPointClickListener.onClick(i,true);
                    }
                }else {
                    if (onPointClickListener != null) {
                        onPointClickListener.onClick(i,false);
                    }
                }
            }
        }

        return true;
    }
    /**
     * Stores the flag only; onTouchEvent checks it before looking for points.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Keeps the caller's list itself, recomputes layout and schedules a redraw; postInvalidate can
     * be called off the UI thread.
     */
    public void setData(List<MyChartBean> list) {
        mList =  list;
        initMeasure();
        postInvalidate();
    }

    /**
     * Changes only the field; yDataPaint keeps the size set in init.
     */
    public void setDefaultTextSize(int defaultTextSize) {
        this.defaultTextSize = defaultTextSize;
    }

    /**
     * Controls whether guide lines are full or dotted; required for setNeedDrawConnectYDataLine to
     * draw anything.
     */
    public void setDrawConnectLineType(DrawConnectLineType drawConnectLineType) {
        this.drawConnectLineType = drawConnectLineType;
    }

    /**
     * Affects only the background fill shape; the stroked data line is always a curve.
     */
    public void setDrawLineType(DrawLineType drawLineType) {
        this.drawLineType = drawLineType;
    }

    /**
     * Like the other setters here, does not invalidate; the change shows on the next draw.
     */
    public void setNeedDrawConnectYDataLine(boolean needDrawConnectYDataLine) {
        isNeedDrawConnectYDataLine = needDrawConnectYDataLine;
    }

    public void setOnPointClickListener(OnPointClickListener onPointClickListener) {
        this.onPointClickListener = onPointClickListener;
    }

    public void setShowPicResource(int showPicResource) {
        this.showPicResource = showPicResource;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    public void setyLableText(String yLableText) {
        this.yLableText = yLableText;
    }

    /**
     * Receives the bean index and whether the touch hit that point.
     */
    public interface OnPointClickListener {
        public void onClick(int num,boolean flag);
    }
}
