package org.jfree.chart.demo.servlet;

/**
 * If there is no data, use this exception to mark that
 */
public class NoDataException extends Exception
{
}
