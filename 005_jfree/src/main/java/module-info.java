/**
 * Declares the module's required platform and servlet modules and exports two chart packages.
 */
module jfreechart {
    requires java.desktop;
    requires java.sql;
    requires jakarta.servlet;
    requires java.base;
    exports org.jfree.chart;
    exports org.jfree.data.general;
}
