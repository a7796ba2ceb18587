/*
 * Stand-in for oracle.forms.handler.IHandler of the Oracle Forms Java client: the handler that
 * the client passes to a pluggable item's init. Only the member the items call is here.
 */
package oracle.forms.handler;

import java.net.URL;

public interface IHandler {

    /** The code base the client was loaded from; items load their resources relative to it. */
    URL getCodeBase();
}
