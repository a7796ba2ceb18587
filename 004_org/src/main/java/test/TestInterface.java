/*
 * Declares one public no-argument test method that implementers must supply.
 */
package test;

public interface TestInterface
{
   public void test(); 
    
}
