// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, no registry serves it):
// a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
