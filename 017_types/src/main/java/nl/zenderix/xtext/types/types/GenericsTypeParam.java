/*
 * Type declaration with no features beyond the name it inherits from TypeDecl.
 */
package nl.zenderix.xtext.types.types;

public interface GenericsTypeParam extends TypeDecl
{
}
