/*
 * Provides an empty protected test method for subclasses to override or widen.
 */
package test;

public class BaseClass
{
    protected void test()
    {
        
    }
}
