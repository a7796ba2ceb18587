/*
 * Overrides test as an empty public method, widening the inherited protected access.
 */
package test;

public class SubClass extends BaseClass
{
    public void test()
    {
        
    }
}
