/*
 * Puts a single line data set on a LineChart and labels the x axis from a list of strings.
 */
package com.zalsavio.common.utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;

public final class MyChartUtil {

    private MyChartUtil() {
    }

    // Shows the data set on the chart with xLabels as the x axis labels (entry x = label index).
    public static void setLineChartData(LineChart chart, LineDataSet dataSet, ArrayList<String> xLabels) {
        // IndexAxisValueFormatter maps an x value to the label at that index, so an entry at x 2
        // shows xLabels.get(2).
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));
        chart.setData(new LineData(dataSet));
        // invalidate() makes the chart redraw with the new data.
        chart.invalidate();
    }
}
