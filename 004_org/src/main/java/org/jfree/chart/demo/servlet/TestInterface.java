/*
 * Declares a single public no-argument test method for implementers to supply.
 */
package org.jfree.chart.demo.servlet;

public interface TestInterface
{
    public void test();
}
