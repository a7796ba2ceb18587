/*
 * Meets TestInterface's public test through the public method inherited from SubClass.
 */
package test;

public class SubSubClass extends SubClass implements TestInterface
{
    
}
