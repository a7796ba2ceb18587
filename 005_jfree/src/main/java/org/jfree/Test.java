package org.jfree;

import java.awt.Font;

import org.jfree.chart.JFreeChart;

public class Test {
    public static void main(String[] args) {
        System.out.println(JFreeChart.localizationResources.getString("DEFAULT_TITLE_FONT"));
        // The family name comes from the localized resource bundle.
        Font font = new Font(JFreeChart.localizationResources.getString("DEFAULT_TITLE_FONT"), Font.BOLD, 18);
        Font base = new Font("Helvetica", Font.BOLD, 12);
        // The new style replaces the base's bold, so this font is italic only.
        Font derived = base.deriveFont(Font.ITALIC, 12);

        Font derived2 = base.deriveFont(Font.PLAIN, 14);
    }
}
