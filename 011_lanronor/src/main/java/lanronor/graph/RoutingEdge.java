package lanronor.graph;

import lanronor.message.Message;
import lanronor.util.DefaultValues;

import java.util.ArrayList;

/**
 * Represents an edge in a graph that connects two nodes with a routing
 * connection.
 */
public class RoutingEdge extends GnutellaEdge {

    /**
     * All message which are currently transmitted over this edge.
     */
    private ArrayList messages;

    /**
     * Creates a new routing edge between two nodes.
     */
    public RoutingEdge() {
        // The superclass constructor runs the collectors' init before messages is created, so
        // getCurrentMessages would throw NullPointerException during that init.
        super(DefaultValues.getRoutingEdgeCapacity());
        messages = new ArrayList();
    }

    /**
     * This overrides the toString method from the super class.
     * 
     * @return "RoutingEdge"
     */
    public String toString() {
        return "RoutingEdge";
    }

    /**
     * Returns all message which are currently transmitted over this edge.
     * Messages added with the addMessage method will stored in an internal
     * list. If a message is ready to transmit, it has to be removed with the
     * removeMessage method.
     * 
     * @see RoutingEdge#addMessage
     * @see RoutingEdge#removeMessage
     * 
     * @return An array with messages or an empty array.
     */
    public Message[] getCurrentMessages() {
        // Returns a new array, so removeMessage may be called while iterating over it.
        return (Message[]) messages.toArray(new Message[messages.size()]);
    }

    /**
     * Adds a message message to the routing queue. This message won't be
     * transmitted directly to the next node. It is delayed by the link capacity
     * and the current simulation cycle.
     * 
     * @param msg
     *            The message to transmit.
     */
    public void addMessage(Message msg) {
        // Duplicates are kept: the same message added twice is queued twice.
        messages.add(msg);
    }

    /**
     * Removes the message from the queue.
     * 
     * @param msg
     *            Message to remove from the queue.
     * @see RoutingEdge#addMessage
     */
    public void removeMessage(Message msg) {
        // Removes only the first equal entry; an absent message leaves the queue unchanged.
        messages.remove(msg);
    }

}
