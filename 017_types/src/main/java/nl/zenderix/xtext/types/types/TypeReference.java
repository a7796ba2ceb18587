/*
 * Type with no features of its own beyond the inherited target declaration.
 */
package nl.zenderix.xtext.types.types;

public interface TypeReference extends Type
{
}
