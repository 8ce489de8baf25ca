// Stand-in for the chart view's DrawConnectLineType (com.veken.chartview.drawtype, veken ChartView, not served by any
// registry): draw the connecting lines full or dotted.
package com.veken.chartview.drawtype;

public enum DrawConnectLineType {
    DrawFullLine,
    DrawDottedLine
}
