/*
 * Declares an empty public class whose only member is a no-argument constructor.
 */
package org.jfree;

public class JavadocGenerator {

    public JavadocGenerator() {
    }
}
