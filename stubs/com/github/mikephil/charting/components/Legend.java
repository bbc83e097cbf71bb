// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, no registry serves it):
// the chart's legend; the stand-in keeps only its enabled flag (it draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
