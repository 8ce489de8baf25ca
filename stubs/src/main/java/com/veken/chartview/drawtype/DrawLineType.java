// Stand-in for the chart view's DrawLineType (com.veken.chartview.drawtype, veken ChartView, not served by any
// registry): draw the data as straight lines or as a curve.
package com.veken.chartview.drawtype;

public enum DrawLineType {
    Draw_Line,
    Draw_Curve
}
